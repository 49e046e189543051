package app.screens;

import c1.f_2;

/**
 * SwitchLambda's default kind passes labelKey and nests a kind 2 lambda that passes hintKey.
 */
public abstract class StyleKeys {
   public static final f_2 labelKey = new f_2(-867163811, SettingKind.labelContent, false);
   public static final f_2 hintKey;
   public static final f_2 errorKey;
   public static final f_2 dividerKey;
   public static final f_2 backgroundKey;
   public static final f_2 foregroundKey;

   static {
      hintKey = new f_2(2075499709, SettingKind.hintContent, false);
      errorKey = new f_2(-891311268, SettingKind.errorContent, false);
      dividerKey = new f_2(-1022949819, SettingKind.dividerContent, false);
      backgroundKey = new f_2(-429461148, SettingKind.backgroundContent, false);
      foregroundKey = new f_2(164027523, SettingKind.foregroundContent, false);
   }
}
