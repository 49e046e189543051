/*
 * Exposes one Res alias for the screens, plus four generated string resources as ResStrings
 * extension properties under their snake_case names. The generated imports are renamed so that
 * each getter returns the imported resource rather than referring to itself.
 */
package app.resources

import expalv15.composeapp.generated.resources.ResStrings
import org.jetbrains.compose.resources.StringResource
import expalv15.composeapp.generated.resources.first_value_label as firstValueLabel
import expalv15.composeapp.generated.resources.fourth_value_label as fourthValueLabel
import expalv15.composeapp.generated.resources.second_value_label as secondValueLabel
import expalv15.composeapp.generated.resources.third_value_label as thirdValueLabel

/** The app's one [expalv15.composeapp.generated.resources.Res], under the name the screens import. */
typealias Res = expalv15.composeapp.generated.resources.Res

val ResStrings.first_value_label: StringResource get() = firstValueLabel

val ResStrings.second_value_label: StringResource get() = secondValueLabel

val ResStrings.third_value_label: StringResource get() = thirdValueLabel

val ResStrings.fourth_value_label: StringResource get() = fourthValueLabel
