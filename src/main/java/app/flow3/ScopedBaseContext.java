/*
 * Abstract BaseContext that also implements ScopeHolder and declares no members of its own.
 */
package app.flow3;

import scope.ScopeHolder;

public abstract class ScopedBaseContext extends BaseContext implements ScopeHolder {
}
