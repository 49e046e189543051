/*
 * Pairs each layer with its name so that layers can be looked up by name. Only solid and text
 * layers carry one. Any other object gets a null name but keeps its place, so the result always
 * has the same size and order as the input list.
 */
package model

import app.layer.serial.TextLayer
import app.layer.serial.SolidLayer

/** A [layer] under its "nm" [name]; layers of kinds this player does not read have none. */
class NamedEntry(val name: String?, val layer: Any?)

/** [layers] each paired with its name. */
fun namedEntries(layers: List<*>): List<NamedEntry> =
    layers.map {
        NamedEntry(
            when (it) {
                is SolidLayer -> it.name
                is TextLayer -> it.name
                else -> null
            },
            it,
        )
    }

/** The file's layers with their names (ValueProducer id 2 keys them by name). */
val AnimationData.entries: List<NamedEntry> get() = namedEntries(layers)

/** A precomposition's layer range; the same thing as [metrics.RangeInfo]. */
typealias LanguageQualifier = metrics.RangeInfo
