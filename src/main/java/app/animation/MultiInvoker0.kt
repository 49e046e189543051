package app.animation

import android.content.Intent
import android.net.Uri
import app.flow3.appContext
import app.flow3.setBooleanState
import com.pelrenor.expalv15.Models.clsUpdates

/**
 * The kind selects which read or write is done on state when invoked.
 */
class MultiInvoker0(val state: u0.x0_2, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> state.value as StateValue
        1 -> state?.value as List<*>?
        2 -> state.value as Boolean
        // A null value calls u.a_2.d with the message and then throws
        // NoWhenBranchMatchedException.
        3 -> state.value as d2.w_2? ?: run {
            u.a_2.d("Required value was null.")
            throw NoWhenBranchMatchedException()
        }
        4 -> state.value as d2.w_2? ?: run {
            u.a_2.d("Required value was null.")
            throw NoWhenBranchMatchedException()
        }
        5 -> state.value as d2.w_2? ?: run {
            u.a_2.d("Required value was null.")
            throw NoWhenBranchMatchedException()
        }
        6 -> {
            // Writes Unit into state and also returns Unit.
            state.value = Unit
            Unit
        }
        7 -> x.f_2(state.value as k8.c_2)
        8 -> (state.value as () -> Any?).invoke() as x.h_2
        // Kinds 9 to 16 all clear the flag to false; kind 14 goes through setBooleanState.
        9 -> { state.value = false }
        10 -> { state.value = false }
        11 -> { state.value = false }
        12 -> { state.value = false }
        13 -> { state.value = false }
        14 -> {
            setBooleanState(state, false)
            Unit
        }
        15 -> { state.value = false }
        16 -> { state.value = false }
        else -> (state.value as clsUpdates?)!!.upd_url.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            appContext.startActivity(intent)
        }
    }
}
