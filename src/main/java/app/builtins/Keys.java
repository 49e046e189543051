/*
 * Holds one shared JS string value for the key "length".
 */
package app.builtins;

import app.flow3.ValueConstructors;

public abstract class Keys {
    public static final Value LENGTH = ValueConstructors.toJsString("length");
}
