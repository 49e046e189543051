package app.screens;

import compose.ComposableLambdaImpl;

/**
 * SwitchLambda kind 1 uses leftKey around a kind 0 lambda using rightKey.
 */
public abstract class PairKeys {
   public static final ComposableLambdaImpl leftKey = new ComposableLambdaImpl(-1440495418, SettingKind.leftContent, false);
   public static final ComposableLambdaImpl rightKey;

   static {
      rightKey = new ComposableLambdaImpl(1147098150, SettingKind.rightContent, false);
   }
}
