/*
 * Produces, on each call, either a swipe row's dismiss state or the Home screen's searched,
 * filtered and sorted reception list. The mode fixed at construction picks the body. Mode 3 reads
 * its three State inputs and the Ref at call time, so every call reflects their current values.
 */
package androidx.work.impl.utils

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import app.flow3.daysUntilExpiration
import app.screens.ReceiptDateComparator
import com.pelrenor.expalv15.Models.clsResepcion
import kotlin.jvm.internal.Ref

/**
 * Two `() -> Any?` bodies merged under one class, chosen by [mode]:
 * - 2: the state factory of a swipe row (ReceiptListItem): a `SwipeToDismissBoxState` with initial
 *   value [first], density [second], confirmValueChange [third] and positionalThreshold [fourth].
 * - 3 (and any other mode): the Home list (FormContent, through `derivedStateOf`): the receptions
 *   of the `State` [second] that match the search text in the `Ref.ObjectRef` [first], kept by the
 *   filter key in [fourth] and ordered by the sort key in [third].
 *
 * Mode 3's search matches, ignoring case, the text a row shows: r_Fecha, e_Nombre or p_Nombre;
 * empty text matches every row. Filter keys: "Todos" (every row), "Próximos a Vencer" (0 to 30 days
 * left until p_fecha_venc, "yyyy-MM-dd"), "Vencidos" (past it); any other key keeps every row.
 * Sort keys: "Fecha" (newest reception first, ReceiptDateComparator), "Empresa" (e_Nombre),
 * "Producto" (p_Nombre); any other key sorts as "Fecha". Null items give an empty list.
 */
class ReceiptListProducer(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val mode: Int,
) : () -> Any? {
    /**
     * The casts are unchecked, so arguments that do not fit the mode fail with ClassCastException
     * only when invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (mode) {
        2 -> SwipeToDismissBoxState(
            first as SwipeToDismissBoxValue,
            second as Density,
            third as (SwipeToDismissBoxValue) -> Boolean,
            fourth as (Float) -> Float
        )
        else -> {
            // A null element gives empty text, which every field contains. A non-String element is
            // matched by its toString.
            val query = (first as Ref.ObjectRef<Any?>).element?.toString() ?: ""
            // A null list becomes empty. Every item is cast up front, so an entry that is not a
            // clsResepcion throws here, before any filtering.
            val items = (second as State<List<Any?>?>).value.orEmpty().map { it as clsResepcion }
            // The search runs before the expiry filter and the sort, so both see only matched
            // rows. For example, query "ana" keeps a row whose e_Nombre is "Mariana".
            val matching = items.filter {
                it.r_Fecha.contains(query, ignoreCase = true) ||
                    it.e_Nombre.contains(query, ignoreCase = true) ||
                    it.p_Nombre.contains(query, ignoreCase = true)
            }
            val kept = when ((fourth as State<String>).value) {
                "Pr\u00f3ximos a Vencer" -> matching.filter { daysUntilExpiration(it.p_fecha_venc) in 0..30 }
                "Vencidos" -> matching.filter { daysUntilExpiration(it.p_fecha_venc) < 0 }
                else -> matching
            }
            // sortedBy and sortedWith return new lists and are stable, so rows with equal names
            // keep their matched order and the State's list is never reordered.
            when ((third as State<String>).value) {
                "Empresa" -> kept.sortedBy { it.e_Nombre }
                "Producto" -> kept.sortedBy { it.p_Nombre }
                else -> kept.sortedWith(ReceiptDateComparator())
            }
        }
    }
}
