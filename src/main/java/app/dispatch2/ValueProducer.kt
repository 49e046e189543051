// Internal members: Size(Long), MutableVector.content, ScatterSet.elements/metadata.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.graphics.Shader
import android.os.Build
import android.util.Log
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.h1_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.p_2
import androidx.lifecycle.MergedCallbacks
import androidx.lifecycle.SavedStateHandleHelpers
import androidx.lifecycle.a
import androidx.lifecycle.c
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.PreferenceUtils
import app.animation.AnimationComposition
import app.animation.CompositionPainter
import animation.LazyState
import foundation.TargetWithOffset
import foundation.ValueSource
import geometry.Size
import geometry.isEmpty
import input.ImeHost
import input.TextInputHost
import invalidation.NodeInvalidation
import layout.OffsetSource
import layout.PackedOffset
import model.LanguageQualifier
import model.entries
import modifier.ModifierNode
import navigation.BackStackEntry
import navigation.NamedRoute
import navigation.state
import navstate.SavedStateHolder
import parsing.ParseInput
import parsing.StringParseInput
import records.KeyedNode
import records.RecordSource
import refs.KeyedRef
import saveable.SaveableHolder
import saveable.SavedStateBridge
import saveable.save
import saveable.saveInto
import bundles.isEmpty
import snapshot.ObservedScopeMap
import snapshot.SnapshotObserver
import state.ClosableState
import state.StateDefaults
import strings.StringBuilders
import textnodes.AnnotatedTextLayoutNode
import textnodes.TextLayoutNode
import transition.AnimationTarget
import util.UtilFunctions
import wrapping.RecordWrapper

/**
 * Computes one value per id from the target given at construction; each branch casts the target to
 * the type it needs, so a target of another type makes invoke throw. Ids past 28 treat the target
 * as a LanguageQualifier.
 */
class ValueProducer(val target: Any?, val id: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (id) {
            0 -> {
                // Returns no shader while the size is the sentinel or empty; otherwise the brush
                // builds one for the current size, which is read from state on each call.
                val holder = target as ShaderHolder
                // 0x7FC000007FC00000 is the sentinel packed size
                val shader: Shader? =
                    if ((holder.sizeState.value as Size).packedValue == 0x7FC000007FC00000L ||
                        Size.isEmpty((holder.sizeState.value as Size).packedValue)
                    ) {
                        null
                    } else {
                        val brush = holder.brush
                        brush.createShader(holder.sizeState.value as Size)
                    }
                shader
            }
            1 -> {
                // The provider is invoked on every call and may return null.
                val painter = (target as LazyState<*, *>).painterProvider.invoke() as CompositionPainter?
                // falls back to a packed 1x1 size
                val packed =
                    painter?.packedSize
                        ?: ((1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL))
                Size(packed)
            }
            // Entries are keyed by name with null names sharing one key; on duplicate keys
            // associateBy keeps the last entry.
            2 -> (target as AnimationComposition).animation.entries.associateBy { it.name ?: "" }
            3 -> {
                val painter = target as CompositionPainter
                val composition = painter.composition.animation
                // Interpolates from the start frame to the end frame by the current progress,
                // which must be a Number or the cast throws.
                UtilFunctions.lerp(
                    composition.startFrame,
                    composition.endFrame,
                    (painter.progressState.value as Number).toFloat(),
                )
            }
            4 -> SavedStateHandleHelpers.f(target as ViewModelStoreOwner)
            5 -> WorkContinuationImpl.a(target as WorkContinuationImpl)
            6 -> (target as PreferenceUtils).lastCancelAllTimeMillis
            7 -> WorkManagerImpl.a(target as WorkManagerImpl)
            // Returns the target itself, only checking its type.
            8 -> target as ConstantValue
            9 -> TargetWithOffset(target as AnimationTarget, 0.0f)
            10 -> (target as ValueSource).current()
            11 -> PackedOffset((target as OffsetSource).packedOffset())
            12 -> {
                val holder = target as SaveableHolder
                val saver = holder.saver
                // A null value stops with IllegalArgumentException before the saver is asked to
                // save.
                val current = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, current)
            }
            13 -> {
                val bridge = target as SavedStateBridge
                val bundle = UtilFunctions.bundleOf(*emptyArray())
                bridge.registry.saveInto(bundle)
                // An empty bundle becomes null, so nothing rather than an empty bundle is
                // returned.
                if (bundle.isEmpty) null else bundle
            }
            14 -> {
                val observer = target as SnapshotObserver
                // Repeats the notification pass while drainChanges reports more changes; if a pass
                // is already sending, this iteration skips it but still drains.
                do {
                    synchronized(observer.lock) {
                        if (!observer.sendingNotifications) {
                            // Set while callbacks run so that a nested call on the same thread,
                            // which can re-enter the lock, does not start a second pass; the
                            // finally block clears it even if a callback throws.
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ObservedScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // Each metadata long covers a group of eight slots and the
                                    // final word is not scanned, so lastGroup is the index of the
                                    // last real group; a negative value means there are no groups.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // skip groups whose slots are all empty or deleted
                                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Every group but the last scans 8 slots and the
                                                // last scans 7: for group 2 with lastGroup 5, (2 -
                                                // 5).inv() is 2 and ushr 31 gives 0, so count is 8;
                                                // at group 5, 0.inv() is -1 and ushr 31 gives 1, so
                                                // count is 7.
                                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until count) {
                                                    // A low byte below 0x80 marks a full slot, whose
                                                    // element index is the group times eight plus the
                                                    // slot; shifting by 8 moves to the next slot's byte.
                                                    if ((slots and 0xffL) < 0x80L) {
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    slots = slots shr 8
                                                }
                                                // A short count means the last group was just
                                                // scanned.
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Cleared after its callbacks so each invalidated element is
                                    // reported once per pass.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                Unit
            }
            15 -> RecordWrapper((target as RecordSource).record)
            16 -> {
                val node = target as KeyedNode
                val key = node.key()
                // A node without a key yields null rather than a reference.
                if (key != null) KeyedRef(key, node) else null
            }
            17 -> (target as ContentSource).currentContent()
            18 -> {
                (target as ClosableState).close()
                Unit
            }
            19 -> {
                val intent = (target as RemoteAction).actionIntent
                // From API 34 the intent is sent with an options bundle and a canceled intent is
                // only logged; below 34 a CanceledException from send propagates to the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        intent.send(
                            androidx.work.impl.background.systemjob.Api34Impl.f(ActivityOptions.makeBasic()).toBundle(),
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
                    }
                } else {
                    intent.send()
                }
                Unit
            }
            20 -> {
                val node = target as ModifierNode
                // A detached node is not resolved and yields the empty state default.
                if (node.isAttached) {
                    NodeFunctions.resolve(node)
                } else {
                    StateDefaults.EMPTY
                }
            }
            21 -> {
                val state = (target as BackStackEntry).state
                // Both checks throw IllegalStateException: before the saved state is attached and
                // after the lifecycle is destroyed.
                check(state.savedStateAttached) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)."
                }
                check(state.lifecycle.c != p_2.DESTROYED) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed."
                }
                (MergedCallbacks.e(state.owner, state.defaultFactory.value as h1_2, 4).a(SavedStateHolder::class) as SavedStateHolder)
                    .savedStateHandle
            }
            22 -> NamedRoute(target as String)
            23 ->
                (target as ImeHost).view
                    .context
                    .getSystemService("input_method") as InputMethodManager
            // False tells BaseInputConnection that the view is not a full editor.
            24 -> BaseInputConnection((target as TextInputHost).view, false)
            25 -> "Unexpected end of input: yet to parse ${(target as ParseInput).remaining()}"
            // Unlike id 25, this quotes the whole text rather than the remaining input.
            26 ->
                StringBuilders.concat(
                    StringBuilder("Unexpected end of input: yet to parse '"),
                    (target as StringParseInput).text,
                    '\'',
                )
            27 -> {
                val node = target as TextLayoutNode
                // The cached layout is dropped first, then semantics, measurement and draw are
                // invalidated; the branch always returns true.
                node.cachedLayout = null
                NodeInvalidation.invalidateSemantics(node)
                NodeInvalidation.invalidateMeasurement(node)
                NodeInvalidation.invalidateDraw(node)
                true
            }
            28 -> {
                val node = target as AnnotatedTextLayoutNode
                // Same sequence as id 27, for the annotated node.
                node.cachedLayout = null
                NodeInvalidation.invalidateSemantics(node)
                NodeInvalidation.invalidateMeasurement(node)
                NodeInvalidation.invalidateDraw(node)
                true
            }
            else -> ((target as LanguageQualifier).entries ?: emptyList()).associateBy { it.name ?: "" }
        }
}
