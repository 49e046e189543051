/*
 * Packs several unrelated callbacks into one function object whose behaviour is fixed by an
 * integer mode, with up to five captured values held in untyped slots. Each call casts the slots
 * back to the types its mode expects and casts the single argument to that mode's receiver: a draw
 * scope, a back stack entry, an input method request, a drag target value, a navigation graph
 * builder or a lazy list scope. Mode 1 only forwards everything to a helper. A caller must fill
 * the slots in the order the branch reads them, or a cast fails when the lambda is invoked rather
 * than when it is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.compose.lambda

import androidx.savedstate.SavedState as Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.gestures.ScrollingLogic as ScrollLogic
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.DefaultCursorThickness as CursorThickness
import androidx.compose.foundation.text.LegacyTextFieldState as TextFieldLayoutState
import androidx.compose.foundation.text.input.internal.CursorAnimationState as CursorAnimation
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter as TextInputAdapter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.internal.NavControllerImpl as BackStackController
import androidx.navigation.compose.composable
import dev.gitlive.firebase.auth.PhoneAuthProvider
import dev.gitlive.firebase.auth.`PhoneAuthProvider$verifyPhoneNumber$2$callback$1`
import dev.gitlive.firebase.auth.PhoneVerificationProvider
import drag.DragEventQueue
import events.EventChannel
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import models.EditorModel
import models.ListModel
import models.SharedModel
import navstack.addEntry
import screens.CallbackContent
import screens.CallbackRoute
import screens.EditorContent
import screens.EditorRoute
import app.screens.ReceiptListItem as ListItemContent
import screens.NavControllerContent
import screens.NavControllerRoute
import screens.SecondNavControllerRoute
import screens.SecondSharedModelRoute
import screens.SharedModelContent
import screens.SharedModelRoute
import screens.ThirdSharedModelRoute
import scroll.DragDelta
import scroll.FloatCompare
import selectors.KeySelector
import textinput.InputMethodRequest

/**
 * The slots have no types of their own, so their meaning depends entirely on mode, and any mode
 * outside 0 to 5 falls through to the lazy list branch.
 */
class MultiStepLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val mode: Int
) : (Any?) -> Any? {

    /**
     * Builds a mode 3 instance, but the slot order differs from the parameter order, because the
     * branch reads the adapter from first, the IME options from second and the value from third.
     */
    constructor(
        value: TextFieldValue,
        adapter: TextInputAdapter,
        imeOptions: ImeOptions,
        editHandler: EditCommandHandler,
        onImeAction: Function1<*, *>
    ) : this(adapter, imeOptions, value, editHandler, onImeAction, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val cursorAnimation = first as CursorAnimation
                val offsetMapping = second as OffsetMapping
                val value = third as TextFieldValue
                val textState = fourth as TextFieldLayoutState
                val brush = fifth as Brush
                // The receiver's content is drawn first, so the cursor line is painted over the
                // field's own text.
                val drawScope = input as ContentDrawScope
                drawScope.drawContent()
                val cursorAlpha = cursorAnimation.cursorAlpha
                // At zero alpha the cursor is skipped entirely, though the content above has
                // already been drawn.
                if (cursorAlpha != 0f) {
                    // The selection start is in original text coordinates and has to be mapped
                    // into the transformed text that the layout was built from before a cursor
                    // rectangle can be asked for.
                    val transformedOffset = offsetMapping.originalToTransformed(value.selection.start)
                    val layoutResult = textState.layoutResult
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.value.getCursorRect(transformedOffset)
                    } else {
                        // With no layout yet, the cursor collapses to a zero-height rectangle at
                        // the origin, so the line drawn has no length.
                        Rect(0f, 0f, 0f, 0f)
                    }
                    // The thickness is floored to whole pixels with a minimum of one: 0.75 px
                    // floors to 0 and is raised to 1, while 2.6 px becomes 2.
                    var cursorWidth = floor(with(drawScope) { CursorThickness.toPx() })
                    if (cursorWidth < 1f) {
                        cursorWidth = 1f
                    }
                    val halfWidth = cursorWidth / 2
                    var cursorX = cursorRect.left + halfWidth
                    // Clamping keeps the whole stroke inside the draw area: with a width of 100
                    // and a cursorWidth of 2, halfWidth is 1, so a rectangle left of 99.5 gives
                    // 100.5 and is pulled back to 99, while a left of -3 gives -2 and is raised to
                    // 1.
                    val maxX = drawScope.size.width - halfWidth
                    if (cursorX > maxX) {
                        cursorX = maxX
                    }
                    if (cursorX < halfWidth) {
                        cursorX = halfWidth
                    }
                    // Odd widths are centred on a half pixel, even widths on a whole pixel.
                    val snappedX = if (cursorWidth.toInt() % 2 == 1) {
                        // With cursorWidth 3 and cursorX 51.8 this gives 51.5, so the 3 px stroke
                        // covers 50 to 53 exactly; with width 2 and 51.3, rounding gives 51,
                        // covering 50 to 52.
                        floor(cursorX) + 0.5f
                    } else {
                        round(cursorX)
                    }
                    // The line spans the full height of the cursor rectangle, and the animated
                    // alpha is applied here rather than baked into the brush.
                    drawScope.drawLine(
                        brush,
                        Offset(snappedX, cursorRect.top),
                        Offset(snappedX, cursorRect.bottom),
                        strokeWidth = cursorWidth,
                        alpha = cursorAlpha
                    )
                }
                return Unit
            }
            1 -> {
                // Passes the four captured values and the Unit argument unchanged to the helper
                // and returns whatever the helper returns.
                return `PhoneAuthProvider$verifyPhoneNumber$2$callback$1`.a(
                    first as PhoneAuthProvider,
                    second as String,
                    third as PhoneVerificationProvider,
                    fourth as `PhoneAuthProvider$verifyPhoneNumber$2$callback$1`,
                    fifth as com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken,
                    input as Unit
                )
            }
            2 -> {
                // Both refs are shared with whoever built this lambda, so the navigated flag and
                // lastNavigatedIndex persist across calls and can be read afterwards.
                val navigated = first as Ref.BooleanRef
                val entries = second as ArrayList<NavBackStackEntry>
                val lastNavigatedIndex = third as Ref.IntRef
                val controller = fourth as BackStackController
                val args = fifth as Bundle?
                val entry = input as NavBackStackEntry
                navigated.element = true
                val entryIndex = entries.indexOf(entry)
                // An entry that isn't in the list restores nothing. For one that is found, the
                // slice runs from the last consumed position through the entry itself: with
                // entries A, B, C, D and lastNavigatedIndex 0, entry C at index 2 yields A, B, C
                // and moves the index to 3, so a later call with D yields just D.
                val restoredEntries: List<NavBackStackEntry> = if (entryIndex != -1) {
                    val end = entryIndex + 1
                    entries.subList(lastNavigatedIndex.element, end).also {
                        lastNavigatedIndex.element = end
                    }
                } else {
                    emptyList()
                }
                controller.addEntry(entry.destination, args, entry, restoredEntries)
                return Unit
            }
            3 -> {
                val value = third as TextFieldValue
                val adapter = first as TextInputAdapter
                val imeOptions = second as ImeOptions
                val editHandler = fourth as EditCommandHandler
                val onImeAction = fifth as Function1<*, *>
                val request = input as InputMethodRequest
                // The modifier node may be absent. In that case the text field state, the
                // selection manager and the view configuration are set to null, while the value,
                // the options and both callbacks are still filled in.
                val node = adapter.textInputModifierNode
                // The request is changed in place and nothing is returned, so the caller reads the
                // filled request afterwards.
                request.value = value
                request.imeOptions = imeOptions
                request.onEditCommand = editHandler
                request.onImeActionPerformed = onImeAction
                request.textFieldState = node?.legacyTextFieldState
                request.selectionManager = node?.textFieldSelectionManager
                request.viewConfiguration = if (node != null) node.viewConfiguration else null
                return Unit
            }
            4 -> {
                // Runs one step of a drag loop that takes at most one pending delta, while the
                // refs carry the running total, the scrolled amount and the changed flag between
                // calls.
                val queue = first as DragEventQueue
                val totalDelta = second as Ref.ObjectRef<DragDelta>
                val scrolled = third as Ref.FloatRef
                val scrollLogic = fourth as ScrollLogic
                val changed = fifth as Ref.BooleanRef
                val targetValue = input as Float
                val delta = DragEventQueue.poll(queue.channel as EventChannel)
                if (delta != null) {
                    queue.consume(delta)
                    // Deltas accumulate, so scrolled holds the sum of every delta polled so far,
                    // passed through the scroll logic's reverseIfNeeded.
                    val sum = totalDelta.element.plus(delta)
                    totalDelta.element = sum
                    scrolled.element = with(scrollLogic) { sum.offset.toFloat().reverseIfNeeded() }
                    // changed is true when the scrolled amount is not near the target value given
                    // as the argument; when no delta is pending, all three refs keep their earlier
                    // values.
                    changed.element = !FloatCompare.isNearZero(scrolled.element - targetValue)
                }
                // The Boolean tells the caller whether an event was consumed, so false means the
                // queue had nothing waiting.
                return delta != null
            }
            5 -> {
                // Registers seven destinations on the graph builder, each rendering its content
                // with the captured controller and models; the same content types are reused with
                // different integer arguments for the later routes.
                val navController = first as NavHostController
                val sharedModel = second as SharedModel
                val editorModel = third as EditorModel
                val listModel = fourth as ListModel
                val callback = fifth as (String, String) -> Unit
                val builder = input as NavGraphBuilder
                builder.composable<SharedModelRoute> { entry -> SharedModelContent(navController, sharedModel)(this, entry) }
                builder.composable<NavControllerRoute> { entry -> NavControllerContent(navController, 0)(this, entry) }
                builder.composable<EditorRoute> { entry ->
                    EditorContent(navController, editorModel, listModel, callback)(this, entry)
                }
                builder.composable<SecondNavControllerRoute> { entry -> NavControllerContent(navController, 1)(this, entry) }
                builder.composable<SecondSharedModelRoute> { entry -> SharedModelContent(sharedModel, navController, 1)(this, entry) }
                // This route gets the fifth slot cast to a two-argument function over Any, while
                // the editor route gets the same slot typed as a String callback.
                builder.composable<CallbackRoute> { entry -> CallbackContent(0, fifth as (Any?, Any?) -> Any?)(this, entry) }
                builder.composable<ThirdSharedModelRoute> { entry -> SharedModelContent(sharedModel, navController, 2)(this, entry) }
                return Unit
            }
            else -> {
                // Fallback branch for every other mode, which emits one lazy item per element of
                // the list held by itemsState.
                val itemsState = first as State<List<Any?>>
                val primaryState = second as MutableState<*>
                val secondaryState = third as MutableState<*>
                val tertiaryState = fourth as MutableState<*>
                val callback = fifth as Function1<*, *>
                val scope = input as LazyListScope
                // The list is read once here, so the item count, the key lambda and the content
                // type lambda all work from the same list for this call.
                val items = itemsState.value
                val keySelector = KeySelector(13)
                val size = items.size
                val key = IndexKeyLambda(4, keySelector, items)
                val contentType = IndexTypeLambda(items, 3)
                val itemContent = composableLambdaInstance(
                    802480018,
                    true,
                    ListItemContent(items, primaryState, secondaryState, tertiaryState, callback)
                )
                // The key and content type lambdas reach items through unchecked casts to function
                // types, and the composable lambda instance goes through uncheckedAs because its
                // declared type isn't the composable function type.
                scope.items(
                    size,
                    key as (Int) -> Any,
                    contentType as (Int) -> Any?,
                    itemContent.uncheckedAs<@Composable LazyItemScope.(Int) -> Unit>()
                )
                return Unit
            }
        }
    }
}

/** A composable lambda instance seen as the function type it implements; `as` can't check that. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedAs(): T = this as T
