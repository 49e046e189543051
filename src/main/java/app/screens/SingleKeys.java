/*
 * Holds one composable lambda singleton that wraps ButtonLabelContent.iconText under a fixed key.
 */
package app.screens;

import compose.ComposableLambdaImpl;

public abstract class SingleKeys {
   public static final ComposableLambdaImpl secondTextButtonLabel = new ComposableLambdaImpl(277347095, ButtonLabelContent.iconText, false);
}
