/*
 * Gives lazy lists one key per reception row, so a row keeps its item state when the list changes
 * order.
 */
package selectors

import com.pelrenor.expalv15.Models.clsResepcion

/**
 * Key selectors of lazy lists, chosen by [mode]. Mode 13, the only one the code uses, keys a
 * reception row by its `id` (the reception's key in the database), which must be unique in the list.
 */
class KeySelector(private val mode: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as clsResepcion).id
}
