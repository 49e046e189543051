package app.screens;

import c1.f_2;

/**
 * Most keys wrap SettingKind values. paddingKey, widthKey, opacityKey, tintKey, shapeKey and
 * motionKey wrap ScreenLambda singletons, and strokeKey, fillKey, easingKey and durationKey wrap
 * ButtonLabelContent values.
 */
public abstract class ThemeKeys {
   public static final f_2 titleKey = new f_2(2040306322, SettingKind.titleContent, false);
   public static final f_2 subtitleKey;
   public static final f_2 colorKey;
   public static final f_2 paddingKey;
   public static final f_2 marginKey;
   public static final f_2 radiusKey;
   public static final f_2 weightKey;
   public static final f_2 alignKey;
   public static final f_2 heightKey;
   public static final f_2 widthKey;
   public static final f_2 opacityKey;
   public static final f_2 tintKey;
   public static final f_2 gapKey;
   public static final f_2 offsetKey;
   public static final f_2 lineKey;
   public static final f_2 glyphKey;
   public static final f_2 strokeKey;
   public static final f_2 fillKey;
   public static final f_2 shapeKey;
   public static final f_2 motionKey;
   public static final f_2 easingKey;
   public static final f_2 durationKey;
   public static final f_2 delayKey;
   public static final f_2 cueKey;

   static {
      subtitleKey = new f_2(-884685273, SettingKind.subtitleContent, false);
      colorKey = new f_2(-1622037210, SettingKind.colorContent, false);
      // ScreenLambda reads colorKey only inside invoke, so building homeScreen here does not
      // re-enter ThemeKeys initialization.
      paddingKey = new f_2(206053428, ScreenLambda.homeScreen, false);
      marginKey = new f_2(-2095471793, SettingKind.marginContent, false);
      radiusKey = new f_2(-1941992739, SettingKind.radiusContent, false);
      weightKey = new f_2(-873458993, SettingKind.weightContent, false);
      alignKey = new f_2(1101689644, SettingKind.alignContent, false);
      heightKey = new f_2(1209884742, SettingKind.heightContent, false);
      widthKey = new f_2(952180067, ScreenLambda.emptyScreen, false);
      opacityKey = new f_2(651900679, ScreenLambda.detailScreen, false);
      tintKey = new f_2(394196004, ScreenLambda.listScreen, false);
      gapKey = new f_2(1260565884, SettingKind.gapContent, false);
      offsetKey = new f_2(-780393474, SettingKind.offsetContent, false);
      lineKey = new f_2(-621083354, SettingKind.lineContent, false);
      // glyphKey alone wraps ComposableRouteLambda.INSTANCE.
      glyphKey = new f_2(127980654, ComposableRouteLambdaKt.getComposableRouteLambda(), false);
      strokeKey = new f_2(1890203764, ButtonLabelContent.accentText, false);
      fillKey = new f_2(165595442, ButtonLabelContent.linkText, false);
      shapeKey = new f_2(936867469, ScreenLambda.aboutScreen, false);
      motionKey = new f_2(74563308, ScreenLambda.settingsScreen, false);
      // easingKey is what EditorContent passes to r0.r_2.b alongside its action.
      easingKey = new f_2(-1963368744, ButtonLabelContent.textButtonText, false);
      durationKey = new f_2(573203625, ButtonLabelContent.dangerText, false);
      delayKey = new f_2(-1263720636, SettingKind.delayContent, false);
      cueKey = new f_2(1845806931, SettingKind.cueContent, false);
   }
}
