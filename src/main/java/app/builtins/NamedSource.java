/*
 * Subtype of Named that adds no members of its own.
 */
package app.builtins;

import app.flow3.Named;

public interface NamedSource extends Named {
}
