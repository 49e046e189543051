package app.screens;

import compose.ComposableLambdaImpl;

/**
 * Most keys wrap SettingKind values. paddingKey, widthKey, opacityKey, tintKey, shapeKey and
 * motionKey wrap ScreenLambda singletons, and strokeKey, fillKey, easingKey and durationKey wrap
 * ButtonLabelContent values.
 */
public abstract class ThemeKeys {
   public static final ComposableLambdaImpl titleKey = new ComposableLambdaImpl(2040306322, SettingKind.titleContent, false);
   public static final ComposableLambdaImpl subtitleKey;
   public static final ComposableLambdaImpl colorKey;
   public static final ComposableLambdaImpl paddingKey;
   public static final ComposableLambdaImpl marginKey;
   public static final ComposableLambdaImpl radiusKey;
   public static final ComposableLambdaImpl weightKey;
   public static final ComposableLambdaImpl alignKey;
   public static final ComposableLambdaImpl heightKey;
   public static final ComposableLambdaImpl widthKey;
   public static final ComposableLambdaImpl opacityKey;
   public static final ComposableLambdaImpl tintKey;
   public static final ComposableLambdaImpl gapKey;
   public static final ComposableLambdaImpl offsetKey;
   public static final ComposableLambdaImpl lineKey;
   public static final ComposableLambdaImpl glyphKey;
   public static final ComposableLambdaImpl strokeKey;
   public static final ComposableLambdaImpl fillKey;
   public static final ComposableLambdaImpl shapeKey;
   public static final ComposableLambdaImpl motionKey;
   public static final ComposableLambdaImpl easingKey;
   public static final ComposableLambdaImpl durationKey;
   public static final ComposableLambdaImpl delayKey;
   public static final ComposableLambdaImpl cueKey;

   static {
      subtitleKey = new ComposableLambdaImpl(-884685273, SettingKind.subtitleContent, false);
      colorKey = new ComposableLambdaImpl(-1622037210, SettingKind.colorContent, false);
      // ScreenLambda reads colorKey only inside invoke, so building homeScreen here does not
      // re-enter ThemeKeys initialization.
      paddingKey = new ComposableLambdaImpl(206053428, ScreenLambda.homeScreen, false);
      marginKey = new ComposableLambdaImpl(-2095471793, SettingKind.marginContent, false);
      radiusKey = new ComposableLambdaImpl(-1941992739, SettingKind.radiusContent, false);
      weightKey = new ComposableLambdaImpl(-873458993, SettingKind.weightContent, false);
      alignKey = new ComposableLambdaImpl(1101689644, SettingKind.alignContent, false);
      heightKey = new ComposableLambdaImpl(1209884742, SettingKind.heightContent, false);
      widthKey = new ComposableLambdaImpl(952180067, ScreenLambda.emptyScreen, false);
      opacityKey = new ComposableLambdaImpl(651900679, ScreenLambda.detailScreen, false);
      tintKey = new ComposableLambdaImpl(394196004, ScreenLambda.listScreen, false);
      gapKey = new ComposableLambdaImpl(1260565884, SettingKind.gapContent, false);
      offsetKey = new ComposableLambdaImpl(-780393474, SettingKind.offsetContent, false);
      lineKey = new ComposableLambdaImpl(-621083354, SettingKind.lineContent, false);
      // glyphKey alone wraps ComposableRouteLambda.INSTANCE.
      glyphKey = new ComposableLambdaImpl(127980654, ComposableRouteLambdaKt.getComposableRouteLambda(), false);
      strokeKey = new ComposableLambdaImpl(1890203764, ButtonLabelContent.accentText, false);
      fillKey = new ComposableLambdaImpl(165595442, ButtonLabelContent.linkText, false);
      shapeKey = new ComposableLambdaImpl(936867469, ScreenLambda.aboutScreen, false);
      motionKey = new ComposableLambdaImpl(74563308, ScreenLambda.settingsScreen, false);
      // easingKey is what EditorContent passes to material.ButtonKt.b alongside its action.
      easingKey = new ComposableLambdaImpl(-1963368744, ButtonLabelContent.textButtonText, false);
      durationKey = new ComposableLambdaImpl(573203625, ButtonLabelContent.dangerText, false);
      delayKey = new ComposableLambdaImpl(-1263720636, SettingKind.delayContent, false);
      cueKey = new ComposableLambdaImpl(1845806931, SettingKind.cueContent, false);
   }
}
