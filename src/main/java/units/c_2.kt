package units

/** ui-unit's Density. */
typealias c_2 = androidx.compose.ui.unit.Density
