/*
 * Two composable lambda singletons wrapping SettingKind's primary and secondary text contents
 * under fixed keys, built once when the class initializes.
 */
package app.screens;

import compose.ComposableLambdaImpl;

public abstract class TextKeys {
   public static final ComposableLambdaImpl primaryTextKey = new ComposableLambdaImpl(1777412410, SettingKind.primaryTextContent, false);
   public static final ComposableLambdaImpl secondaryTextKey;

   static {
      secondaryTextKey = new ComposableLambdaImpl(1556675555, SettingKind.secondaryTextContent, false);
   }
}
