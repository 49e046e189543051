/*
 * Keeps one shared AbsentValue wrapping Undefined.INSTANCE, created once when the class
 * initializes.
 */
package app.builtins;

import app.flow4.AbsentValue;

public abstract class DefaultHolder {
   public static final AbsentValue DEFAULT;

   static {
      AbsentValue value = new AbsentValue(Undefined.INSTANCE);
      DEFAULT = value;
   }
}
