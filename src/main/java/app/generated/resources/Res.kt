/*
 * Re-exports the generated resource accessor in this package and adds yes and no as extension
 * properties on ResStrings. Each returns the matching generated StringResource.
 */
package app.generated.resources

import expalv15.composeapp.generated.resources.ResStrings
import org.jetbrains.compose.resources.StringResource
import expalv15.composeapp.generated.resources.no as noResource
import expalv15.composeapp.generated.resources.yes as yesResource

/** The app's one [expalv15.composeapp.generated.resources.Res], under the name AppHelpers imports. */
typealias Res = expalv15.composeapp.generated.resources.Res

val ResStrings.yes: StringResource get() = yesResource

val ResStrings.no: StringResource get() = noResource
