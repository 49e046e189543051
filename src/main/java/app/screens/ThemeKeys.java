/*
 * Builds a registry of composable lambda singletons, each pairing a fixed int key with a content
 * object and false. All are set when the class first initializes, in the order written. Callers
 * such as EditorContent read these fields directly, and the ScreenLambda-backed entries forward to
 * that class's switch by index.
 */
package app.screens;

import compose.ComposableLambdaImpl;

/**
 * Most keys wrap SettingKind values. addItemIcon, aboutTitle, listIcon, listTitle, aboutHelp and
 * signOutHelp wrap ScreenLambda singletons, and thirdTextButtonLabel, fourthButtonLabel, firstButtonLabel and highlightedTextButtonLabel wrap
 * ButtonLabelContent values.
 */
public abstract class ThemeKeys {
   /**
    * titleKey is the only field given its value at declaration, so it is set before the static
    * block starts; the other twenty-three are assigned inside it.
    */
   public static final ComposableLambdaImpl titleKey = new ComposableLambdaImpl(2040306322, SettingKind.titleContent, false);
   public static final ComposableLambdaImpl subtitleKey;
   public static final ComposableLambdaImpl addIcon;
   public static final ComposableLambdaImpl addItemIcon;
   public static final ComposableLambdaImpl marginKey;
   public static final ComposableLambdaImpl radiusKey;
   public static final ComposableLambdaImpl weightKey;
   public static final ComposableLambdaImpl alignKey;
   public static final ComposableLambdaImpl heightKey;
   public static final ComposableLambdaImpl aboutTitle;
   public static final ComposableLambdaImpl listIcon;
   public static final ComposableLambdaImpl listTitle;
   public static final ComposableLambdaImpl gapKey;
   public static final ComposableLambdaImpl offsetKey;
   public static final ComposableLambdaImpl lineKey;
   public static final ComposableLambdaImpl emptyDestination;
   public static final ComposableLambdaImpl thirdTextButtonLabel;
   public static final ComposableLambdaImpl fourthButtonLabel;
   public static final ComposableLambdaImpl aboutHelp;
   public static final ComposableLambdaImpl signOutHelp;
   public static final ComposableLambdaImpl firstButtonLabel;
   public static final ComposableLambdaImpl highlightedTextButtonLabel;
   public static final ComposableLambdaImpl delayKey;
   public static final ComposableLambdaImpl cueKey;

   static {
      subtitleKey = new ComposableLambdaImpl(-884685273, SettingKind.subtitleContent, false);
      // addIcon is assigned before addItemIcon; ScreenLambda index 0 later passes it to
      // showMessage.
      addIcon = new ComposableLambdaImpl(-1622037210, SettingKind.colorContent, false);
      // ScreenLambda reads addIcon only inside invoke, so building homeScreen here does not
      // re-enter ThemeKeys initialization.
      addItemIcon = new ComposableLambdaImpl(206053428, ScreenLambda.addItemIcon, false);
      marginKey = new ComposableLambdaImpl(-2095471793, SettingKind.marginContent, false);
      radiusKey = new ComposableLambdaImpl(-1941992739, SettingKind.radiusContent, false);
      weightKey = new ComposableLambdaImpl(-873458993, SettingKind.weightContent, false);
      alignKey = new ComposableLambdaImpl(1101689644, SettingKind.alignContent, false);
      heightKey = new ComposableLambdaImpl(1209884742, SettingKind.heightContent, false);
      // aboutTitle, listIcon and listTitle wrap ScreenLambda indices 5, 2 and 1: AboutNavItem's
      // title, the List icon and ListNavItem's title.
      aboutTitle = new ComposableLambdaImpl(952180067, ScreenLambda.aboutTitle, false);
      listIcon = new ComposableLambdaImpl(651900679, ScreenLambda.listIcon, false);
      listTitle = new ComposableLambdaImpl(394196004, ScreenLambda.listTitle, false);
      gapKey = new ComposableLambdaImpl(1260565884, SettingKind.gapContent, false);
      offsetKey = new ComposableLambdaImpl(-780393474, SettingKind.offsetContent, false);
      lineKey = new ComposableLambdaImpl(-621083354, SettingKind.lineContent, false);
      // emptyDestination alone wraps ComposableRouteLambda.INSTANCE.
      emptyDestination = new ComposableLambdaImpl(127980654, ComposableRouteLambdaKt.getComposableRouteLambda(), false);
      // From here on the block mixes ButtonLabelContent, ScreenLambda and SettingKind entries;
      // each field stays null until its own line runs, so code reached from this block must not
      // read a later field.
      thirdTextButtonLabel = new ComposableLambdaImpl(1890203764, ButtonLabelContent.accentText, false);
      fourthButtonLabel = new ComposableLambdaImpl(165595442, ButtonLabelContent.linkText, false);
      // aboutHelp maps to index 4 (aboutLabel) and signOutHelp to index 3 (settingsLabel).
      aboutHelp = new ComposableLambdaImpl(936867469, ScreenLambda.aboutHelp, false);
      signOutHelp = new ComposableLambdaImpl(74563308, ScreenLambda.signOutHelp, false);
      // firstButtonLabel is what EditorContent passes to Button as its content.
      firstButtonLabel = new ComposableLambdaImpl(-1963368744, ButtonLabelContent.textButtonText, false);
      highlightedTextButtonLabel = new ComposableLambdaImpl(573203625, ButtonLabelContent.dangerText, false);
      delayKey = new ComposableLambdaImpl(-1263720636, SettingKind.delayContent, false);
      cueKey = new ComposableLambdaImpl(1845806931, SettingKind.cueContent, false);
   }
}
