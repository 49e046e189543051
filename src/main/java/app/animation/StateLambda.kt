/*
 * Gathers many small no-argument lambdas over one MutableState into one class, with kind choosing
 * the body. Kinds 0 to 5 read the value under different casts, kinds 6 and 9 to 16 write to it,
 * kinds 7 and 8 build lazy list content from it, and any other kind opens the URL of the update
 * object it holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import android.content.Intent
import android.net.Uri
import app.flow3.AppHelpers
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProvider
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.flow3.setBooleanState
import com.pelrenor.expalv15.Models.clsUpdates

/**
 * The kind selects which read or write is done on state when invoked.
 */
class StateLambda(val state: MutableState<Any?>, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> state.value
        1 -> state?.value as List<*>?
        2 -> state.value as Boolean
        // A null value fails with error("Required value was null."); the throw after it is never
        // reached.
        3 -> state.value as LayoutCoordinates? ?: run {
            error("Required value was null.")
            throw NoWhenBranchMatchedException()
        }
        4 -> state.value as LayoutCoordinates? ?: run {
            error("Required value was null.")
            throw NoWhenBranchMatchedException()
        }
        5 -> state.value as LayoutCoordinates? ?: run {
            error("Required value was null.")
            throw NoWhenBranchMatchedException()
        }
        6 -> {
            // Writes Unit into state and also returns Unit.
            state.value = Unit
            Unit
        }
        // Kind 7 wraps the stored LazyListScope builder into interval content; kind 8 calls a
        // stored factory and expects a LazyListItemProvider back.
        7 -> LazyListIntervalContent(state.value as LazyListScope.() -> Unit)
        8 -> (state.value as () -> Any?).invoke() as LazyListItemProvider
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
            // Every kind above 16 lands here: the value must be a non-null clsUpdates, and its
            // upd_url is parsed into a view intent.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            // The new-task flag is needed because the activity is started from the application
            // context, which is not an activity; a null application context throws before anything
            // starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppHelpers.appContext!!.startActivity(intent)
        }
    }
}
