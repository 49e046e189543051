package app.screens;

import c1.f_2;

/**
 * SwitchLambda kind 1 uses leftKey around a kind 0 lambda using rightKey.
 */
public abstract class PairKeys {
   public static final f_2 leftKey = new f_2(-1440495418, SettingKind.leftContent, false);
   public static final f_2 rightKey;

   static {
      rightKey = new f_2(1147098150, SettingKind.rightContent, false);
   }
}
