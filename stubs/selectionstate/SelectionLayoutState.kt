// Stand-in for foundation's SelectionLayout: the selectable being dragged and which handle moves.
package selectionstate

import selection.CrossStatus
import selection.SelectableInfo

class SelectionLayoutState(val info: Any?, val isStartHandle: Boolean) {
    fun crossStatus(): CrossStatus {
        val i = info as SelectableInfo
        return when {
            i.rawStartHandleOffset < i.rawEndHandleOffset -> CrossStatus.NOT_CROSSED
            i.rawStartHandleOffset > i.rawEndHandleOffset -> CrossStatus.CROSSED
            else -> CrossStatus.COLLAPSED
        }
    }
}
