/*
 * Renders the details screen's top bar by calling the composable invoke of SwitchLambda kind 1
 * directly, with the current composer and 0.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The details screen's top bar: SwitchLambda kind 1, the title `dlgRegDetails_txtTitle`
 * (PairKeys.detailsTitle) and a back button (its icon PairKeys.detailsBackIcon, described `dlgRegDatails_btn_back`)
 * that calls [onBack].
 */
@Composable
fun DetailsTopBar(onBack: () -> Unit) {
    SwitchLambda(1, onBack).invoke(currentComposer, 0)
}
