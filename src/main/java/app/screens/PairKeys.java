package app.screens;

import compose.ComposableLambdaImpl;

/**
 * SwitchLambda kind 1 uses detailsTitle around a kind 0 lambda using detailsBackIcon.
 */
public abstract class PairKeys {
   public static final ComposableLambdaImpl detailsTitle = new ComposableLambdaImpl(-1440495418, SettingKind.leftContent, false);
   public static final ComposableLambdaImpl detailsBackIcon;

   static {
      detailsBackIcon = new ComposableLambdaImpl(1147098150, SettingKind.rightContent, false);
   }
}
