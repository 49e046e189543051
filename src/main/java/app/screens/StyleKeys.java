/*
 * Six composable lambda singletons created once at class initialization, editTitle in its
 * initializer and the other five in the static block. Beyond the edit app bar pair, errorKey,
 * dividerKey, backgroundKey and foregroundKey wrap the matching SettingKind contents under their
 * own fixed keys.
 */
package app.screens;

import compose.ComposableLambdaImpl;

/**
 * SwitchLambda's default kind passes editTitle and nests a kind 2 lambda that passes editBackIcon.
 */
public abstract class StyleKeys {
   public static final ComposableLambdaImpl editTitle = new ComposableLambdaImpl(-867163811, SettingKind.labelContent, false);
   public static final ComposableLambdaImpl editBackIcon;
   public static final ComposableLambdaImpl errorKey;
   public static final ComposableLambdaImpl dividerKey;
   public static final ComposableLambdaImpl backgroundKey;
   public static final ComposableLambdaImpl foregroundKey;

   static {
      editBackIcon = new ComposableLambdaImpl(2075499709, SettingKind.hintContent, false);
      errorKey = new ComposableLambdaImpl(-891311268, SettingKind.errorContent, false);
      dividerKey = new ComposableLambdaImpl(-1022949819, SettingKind.dividerContent, false);
      backgroundKey = new ComposableLambdaImpl(-429461148, SettingKind.backgroundContent, false);
      foregroundKey = new ComposableLambdaImpl(164027523, SettingKind.foregroundContent, false);
   }
}
