package app.screens;

import c1.f_2;

/**
 * Both keys wrap SettingKind text content values and are built at class initialization.
 */
public abstract class TextKeys {
   public static final f_2 primaryTextKey = new f_2(1777412410, SettingKind.primaryTextContent, false);
   public static final f_2 secondaryTextKey;

   static {
      secondaryTextKey = new f_2(1556675555, SettingKind.secondaryTextContent, false);
   }
}
