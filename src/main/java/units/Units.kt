/*
 * Short names for ui-unit's Density and LayoutDirection.
 */
package units

typealias DensityInfo = androidx.compose.ui.unit.Density
typealias Direction = androidx.compose.ui.unit.LayoutDirection
