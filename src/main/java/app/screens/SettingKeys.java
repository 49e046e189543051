package app.screens;

import c1.f_2;

// Composable lambda singletons, each registered under a fixed group key.
public abstract class SettingKeys {
   /**
    * Keys are built during class initialization from SettingKind and ButtonLabelContent fields, so
    * neither class may read SettingKeys while initializing or it would see null keys.
    */
   public static final f_2 mainKey = new f_2(-1356341401, SettingKind.mainContent, false);
   public static final f_2 secondaryKey;
   public static final f_2 accentKey;
   public static final f_2 toggleKey;
   public static final f_2 sizeKey;
   public static final f_2 fontKey;
   public static final f_2 spacingKey;
   public static final f_2 iconKey;
   public static final f_2 borderKey;
   public static final f_2 shadowKey;

   static {
      secondaryKey = new f_2(1690717790, SettingKind.secondaryContent, false);
      accentKey = new f_2(-656519073, SettingKind.accentContent, false);
      toggleKey = new f_2(558047681, SettingKind.toggleContent, false);
      // sizeKey, fontKey and spacingKey wrap ButtonLabelContent values, not SettingKind ones.
      sizeKey = new f_2(-1555164520, ButtonLabelContent.secondaryText, false);
      fontKey = new f_2(-1389356529, ButtonLabelContent.primaryText, false);
      spacingKey = new f_2(104457903, ButtonLabelContent.outlinedText, false);
      iconKey = new f_2(865095605, SettingKind.iconContent, false);
      borderKey = new f_2(1296012406, SettingKind.borderContent, false);
      shadowKey = new f_2(1726929207, SettingKind.shadowContent, false);
   }
}
