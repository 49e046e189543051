/*
 * Builds these singletons once, when the class first initializes: mainKey through its field
 * initializer, the rest in the static block in the order written. Each pairs a fixed int key with
 * a content object and false; seven of the ten wrap SettingKind values.
 */
package app.screens;

import compose.ComposableLambdaImpl;

// Composable lambda singletons, each registered under a fixed group key.
public abstract class SettingKeys {
   /**
    * Keep each key unchanged: it is the group key the lambda is registered under, and a new value
    * makes the composer treat it as a different group.
    */
   public static final ComposableLambdaImpl mainKey = new ComposableLambdaImpl(-1356341401, SettingKind.mainContent, false);
   public static final ComposableLambdaImpl secondaryKey;
   public static final ComposableLambdaImpl accentKey;
   public static final ComposableLambdaImpl toggleKey;
   public static final ComposableLambdaImpl secondButtonLabel;
   public static final ComposableLambdaImpl firstTextButtonLabel;
   public static final ComposableLambdaImpl thirdButtonLabel;
   public static final ComposableLambdaImpl iconKey;
   public static final ComposableLambdaImpl borderKey;
   public static final ComposableLambdaImpl shadowKey;

   static {
      secondaryKey = new ComposableLambdaImpl(1690717790, SettingKind.secondaryContent, false);
      accentKey = new ComposableLambdaImpl(-656519073, SettingKind.accentContent, false);
      toggleKey = new ComposableLambdaImpl(558047681, SettingKind.toggleContent, false);
      // secondButtonLabel, firstTextButtonLabel and thirdButtonLabel wrap ButtonLabelContent values, not SettingKind ones.
      secondButtonLabel = new ComposableLambdaImpl(-1555164520, ButtonLabelContent.secondaryText, false);
      firstTextButtonLabel = new ComposableLambdaImpl(-1389356529, ButtonLabelContent.primaryText, false);
      thirdButtonLabel = new ComposableLambdaImpl(104457903, ButtonLabelContent.outlinedText, false);
      iconKey = new ComposableLambdaImpl(865095605, SettingKind.iconContent, false);
      borderKey = new ComposableLambdaImpl(1296012406, SettingKind.borderContent, false);
      shadowKey = new ComposableLambdaImpl(1726929207, SettingKind.shadowContent, false);
   }
}
