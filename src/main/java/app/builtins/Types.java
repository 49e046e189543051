/*
 * Holds one shared named parameter "string", built with DefaultHolder.DEFAULT.
 */
package app.builtins;

import app.flow3.AppHelpers;

public abstract class Types {
    public static final SimpleFunctionParam STRING = AppHelpers.createNamed("string", DefaultHolder.DEFAULT, false);
}
