/*
 * Wraps two ButtonLabelContent texts as composable lambdas under fixed group keys. They are kept
 * as static fields, so every dialog reuses the same two instances.
 */
package app.screens

import compose.ComposableLambdaImpl

/**
 * The labels of the two dismiss buttons ActionComposables builds besides the one under
 * SettingKeys.thirdButtonLabel (kind 3 with [importIcon], the other kinds with [exportIcon]); each closes its
 * dialog through MultiInvoker0. Like the `*Keys` fields they are ButtonLabelContent labels under a
 * fixed group key: the cancel of the key dialog and the OK of the add-result dialog.
 */
object ImportState {
    @JvmField
    val importIcon = ComposableLambdaImpl(1431655765, ButtonLabelContent.secondaryText, false)

    @JvmField
    val exportIcon = ComposableLambdaImpl(-1431655766, ButtonLabelContent.linkText, false)
}
