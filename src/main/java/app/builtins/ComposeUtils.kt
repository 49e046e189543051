/*
 * Provides static helpers for a Compose UI that hosts a script engine, plus two window hooks that
 * subclasses supply. The companion holds composables that host popups, context menus, back-stack
 * entry owners and background loads, and selection-handle math that turns raw handle offsets into
 * word-snapped anchors. It also holds helpers that pack or unpack two 32-bit values in one Long,
 * format-builder combinators, and a script Math object whose functions mostly funnel through three
 * adapters that convert arguments with the runtime's toNumber. The only shared state is the
 * companion's icon fields: getArrowBackIcon fills arrowBackIcon on its first call and returns it
 * afterwards. wiggle instead keeps per-octave state in maps that the caller passes in and must
 * keep between calls.
 */
package app.builtins

import activity.SystemBarAppearance
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import androidx.compose.animation.core.Easing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.model.Node
import boxlayout.BoxPolicies
import boxlayout.Spacers
import constraints.ConstraintsFactory
import contextmenu.ContextMenuProviders
import contextmenu.ContextMenuStyles
import dateformat.AbstractFormatBuilder
import format.FormatBuilder
import engine.BoundFunction
import engine.LoadContext
import engine.LoadLocals
import engine.LoadResult
import formatstructure.AlternativesFormat
import formatstructure.ConcatenatedFormat
import formatstructure.OptionalFormat
import handlers.HandlerApi28
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layers.NamedElement
import menuarea.ContextMenuArea
import menucontrol.MenuControllers
import menurendering.MenuLocals
import navigation.BackStackEntry
import navigation.BackStackViewModel
import navigation.BackStackViewModels
import navstate.EntryStateViewModel
import popup.PopupMeasurePolicy
import popup.PopupOptions
import popup.PopupWindowLayout
import renderers.MenuRenderers
import app.flow3.CallableOps
import script.JsFunctions
import script.JsParams
import script.JsValues
import app.builtins.NativeFunction
import app.flow3.EvalContext
import selection.BoundaryFunction
import selection.CrossStatus
import selection.SelectableInfo
import selection.SelectionAnchor
import selection.SelectionBoundaries
import selection.SelectionRange
import selectionstate.SelectionLayoutState
import textlayout.TextLayout
import textsize.TextPx
import timing.AnimationClock
import viewmodels.ModelStoreProvider
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier as ReflectModifier
import java.util.UUID
import kotlin.math.*
import kotlin.random.Random

/**
 * Instances only have to implement applySystemBarStyle and may override onWindowCreated;
 * everything else lives in the companion and needs no instance.
 */
abstract class ComposeUtils {
    companion object {
        /**
         * Stays null until getArrowBackIcon first builds the icon; every later call to that method
         * returns this same instance.
         */
        @JvmField
        var arrowBackIcon: ImageVector? = null

        @JvmField
        var spareIconCache: ImageVector? = null

        @JvmField
        var extraIconCache: ImageVector? = null

        @JvmStatic
        fun nameOrDefault(element: NamedElement): String {
            // Falls back to a synthesized name built from the simple class name and hashCode. For
            // example, an unnamed element of class Foo with hash 42 gives "__Foo_42", and a class
            // with no simple name gives "___42". The fallback is only as distinct as the hash
            // codes are.
            return element.name ?: ("__${element::class.simpleName ?: ""}_${element.hashCode()}")
        }

        /**
         * Picks one size from the width bounds of v together with targetSize, then builds the
         * result through ConstraintsFactory.fit, with v.maxHeight as its last argument.
         */
        @JvmStatic
        fun coerceConstraints(v: Constraints, dpStretched: Boolean, dimens: Int, targetSize: Float): Constraints {
            // The dimens codes 2, 4 and 5 count as stretched just as dpStretched does; any other
            // code relies on the flag alone.
            val isStretched = dpStretched || dimens == 2 || dimens == 4 || dimens == 5
            val hasMaxContentHeight = v.hasBoundedWidth
            // The upper limit is v.maxWidth only when stretched and the width is bounded;
            // otherwise it is unbounded (Int.MAX_VALUE).
            val maxAllowedHeight = if (isStretched && hasMaxContentHeight) v.maxWidth else Int.MAX_VALUE

            // If minWidth already equals the limit, there is nothing to choose. Otherwise
            // targetSize goes through TextPx.ceilToPx and is clamped. For example, minWidth 0,
            // maxWidth 100, stretched and a result of 38 from ceilToPx gives 38, while 140 is
            // clamped to 100. minWidth never exceeds maxWidth, so coerceIn gets a valid range.
            val desiredHeight = if (v.minWidth != maxAllowedHeight) {
                TextPx.ceilToPx(targetSize).coerceIn(v.minWidth, maxAllowedHeight)
            } else {
                maxAllowedHeight
            }

            return ConstraintsFactory.fit(0, desiredHeight, 0, v.maxHeight)
        }

        /**
         * A null path is dropped, so (null, "b") gives "b" and ("a", "b") gives "a/b". An empty
         * path is kept, so ("", "b") gives "/b".
         */
        @JvmStatic
        fun concatenatePath(path: String?, name: String): String = arrayOf(path, name).filterNotNull().joinToString("/")

        /**
         * Resolves the function against thisArg with no extra arguments, then calls the result
         * with the real arguments. The resolved value must be a CallableOps, or the cast throws
         * ClassCastException.
         */
        @JvmStatic
        suspend fun evaluateSuspend(function: CallableOps, thisArg: Value, arguments: List<Any?>, runtime: EvalContext): Any? =
            (function.resolve(thisArg, emptyList()) as CallableOps).call(arguments, runtime)

        @JvmStatic
        fun putString(key: String, value: String, bundle: Bundle) = bundle.putString(key, value)

        /**
         * Stores an explicit null under the key, so the key is present in the Bundle with a null
         * value rather than missing.
         */
        @JvmStatic
        fun putNullString(key: String, bundle: Bundle) = bundle.putString(key, null)

        /**
         * Bundle.putStringArrayList needs an ArrayList. An ArrayList argument is passed as is; any
         * other List is first copied into a new ArrayList.
         */
        @JvmStatic
        fun putStringArrayList(bundle: Bundle, key: String?, list: List<String>) =
            bundle.putStringArrayList(key, list as? ArrayList<String> ?: ArrayList(list))

        @JvmStatic
        fun putStringArray(bundle: Bundle, key: String, value: Array<String>) = bundle.putStringArray(key, value)

        @JvmStatic
        fun putBundle(bundle: Bundle, key: String, value: Bundle) = bundle.putBundle(key, value)

        @JvmStatic
        fun newEvaluator(function: CallableOps?, runtime: EvalContext): BoundFunction = BoundFunction(function, runtime)

        /**
         * Maps default into the range [start, end), with reversed choosing which end the count
         * starts from. Unreversed, with start 2, end 8 and default 5, the second branch gives 5 -
         * 2 = 3, while default 1 falls through to the last branch and stays 1. Reversed, default 5
         * gives 5 in the second branch, while default 10 reaches the reversed branch and gives 10
         * - 2 = 8.
         */
        @JvmStatic
        fun coerceSelectionIndex(default: Int, start: Int, end: Int, reversed: Boolean): Int = when {
            // An empty or inverted range gives 0 when reversed, and otherwise end - start, which
            // is zero or negative.
            start >= end -> if (reversed) 0 else end - start

            // This condition is end - start > default when reversed and start <= default
            // otherwise; only the second form shifts default by start.
            if (reversed) end - start > default else start <= default -> if (reversed) default else default - start

            // Reached only when the second branch failed. Reversed, it returns the range length;
            // unreversed, it returns 0 once default is at least the range length.
            if (reversed) start > default else end - start <= default -> if (reversed) end - start else 0

            reversed -> default - start

            else -> default
        }

        /**
         * Builds a provider over the given store with BackStackViewModels.factory and empty
         * creation extras. It fetches BackStackViewModel under a key in the same form androidx's
         * ViewModelProvider uses for its default key.
         */
        @JvmStatic
        fun getViewModel(store: ViewModelStore): BackStackViewModel {
            val factory = BackStackViewModels.factory
            val defaultCreationExtras = CreationExtras.Empty
            val provider = ModelStoreProvider(store, factory, defaultCreationExtras)
            val modelClass = BackStackViewModel::class
            // qualifiedName is null only for local or anonymous classes, which is what the message
            // reports.
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.getViewModel(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
            ) as BackStackViewModel
        }

        /**
         * All four edges are inclusive, unlike Compose Rect.contains, which excludes the right and
         * bottom edges. For Rect(0, 0, 10, 10), the point (10, 10) counts as inside here.
         */
        @JvmStatic
        fun containsPoint(rect: Rect, x: Float, y: Float) =
            rect.left <= x && x <= rect.right && rect.top <= y && y <= rect.bottom

        @JvmStatic
        fun appendNamedElement(builder: FormatBuilder, name: String, block: (FormatBuilder) -> Unit) {
            // Only AbstractFormatBuilder exposes createEmpty and actualBuilder; any other builder
            // throws IllegalStateException.
            val formatBuilder = builder as? AbstractFormatBuilder ?: throw IllegalStateException("impossible")
            val structure = formatBuilder.actualBuilder()
            // The block runs against a fresh empty builder, not the caller's. Everything it
            // appends therefore lands in one ConcatenatedFormat, which is added to the caller's
            // structure as a single OptionalFormat under the given name.
            val union = formatBuilder.createEmpty()
                .apply(block)
                .actualBuilder()
            structure.add(OptionalFormat(name, ConcatenatedFormat(union.formats)))
        }

        /**
         * Adds one AlternativesFormat to the builder, with primaryFormat first and the
         * otherFormats after it in argument order. Because the vararg comes first, primaryFormat
         * must be passed by name or as a trailing lambda.
         */
        @JvmStatic
        fun appendArrayElements(
            builder: FormatBuilder,
            vararg otherFormats: (FormatBuilder) -> Unit,
            primaryFormat: (FormatBuilder) -> Unit
        ) {
            val formatBuilder = builder as? AbstractFormatBuilder ?: throw IllegalStateException("impossible")
            // Each alternative gets its own empty builder, so one lambda's output never mixes into
            // another's.
            val temp = otherFormats.map {
                formatBuilder.createEmpty()
                    .apply(it)
                    .actualBuilder()
                    .let { other -> ConcatenatedFormat(other.formats) }
            }
            val union = formatBuilder.createEmpty()
                .apply(primaryFormat)
                .actualBuilder()
            val structure = formatBuilder.actualBuilder()
            AlternativesFormat(ConcatenatedFormat(union.formats), temp)
                .let(structure::add)
        }

        /**
         * Returns a script object named "Math" with numeric constants and functions. Each function
         * body receives the calling EvalContext as its receiver and, except random, hands it to
         * unaryMathFunction, binaryMathFunction or variadicMathFunction. Those adapters convert
         * arguments with runtime.toNumber and wrap the result with JsValues.number.
         */
        @JvmStatic
        fun createMathObject(): JsObject {
            val thisValue = JsObjectBuilder("Math")
            val first = JsValues.string("PI")
            val second = JsNumber(3.141592653589793)
            thisValue.property(first, second)
            val first2 = JsValues.string("E")
            val second2 = JsNumber(2.718281828459045)
            thisValue.property(first2, second2)
            thisValue.property(JsValues.string("LN10"), JsValues.number(2.302585092994046))
            thisValue.property(JsValues.string("LN2"), JsValues.number(0.6931471805599453))
            thisValue.property(JsValues.string("LOG10E"), JsValues.number(0.4342944819032518))
            thisValue.property(JsValues.string("LOG2E"), JsValues.number(1.4426950408889634))
            thisValue.property(JsValues.string("SQRT1_2"), JsValues.number(0.7071067811865476))
            thisValue.property(JsValues.string("SQRT2"), JsValues.number(1.4142135623730951))
            // JsFunctions.define registers a function under the given name with the listed
            // parameter names; `this` inside the body is the EvalContext passed on to the adapter.
            JsFunctions.define(thisValue, JsValues.string("abs"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { abs(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("acos"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { acos(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("acosh"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { acosh(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("asin"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { asin(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("asinh"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { asinh(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("atan"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { atan(it) }
            }
            // atan2, imul and pow use binaryMathFunction, which rejects any call without exactly
            // two arguments instead of treating the missing ones as undefined.
            JsFunctions.define(thisValue, JsValues.string("atan2"), arrayOf("y", "x")) { args ->
                binaryMathFunction(this, args) { y, x -> atan2(y, x) }
            }
            JsFunctions.define(thisValue, JsValues.string("atanh"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { atanh(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("cbrt"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { cbrt(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("ceil"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { ceil(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("cos"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { cos(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("cosh"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { cosh(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("exp"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { exp(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("expm1"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { expm1(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("floor"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { floor(it) }
            }
            // Declared with one vararg parameter, so all call arguments arrive as a single list in
            // args[0]. With no arguments the result is 0, and hypot(3, 4) gives sqrt(9 + 16) = 5.
            thisValue.function(
                JsValues.string("hypot"),
                *arrayOf("values").map { JsParams.vararg(it) }.toTypedArray(),
                body = { args ->
                    variadicMathFunction(this, args, { 0 }) { values -> sqrt(values.sumOf { it * it }) }
                }
            )
            // Each argument is truncated to a Long and cut to its low 32 bits, then the Int
            // product wraps on overflow. For example, 3.7 becomes 3, and 2147483647 times 2 gives
            // -2.
            JsFunctions.define(thisValue, JsValues.string("imul"), arrayOf("x", "y")) { args ->
                binaryMathFunction(this, args) { x, y -> x.toLong().toInt() * y.toLong().toInt() }
            }
            JsFunctions.define(thisValue, JsValues.string("log"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { ln(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("log10"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { log10(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("log1p"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { ln1p(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("log2"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { log2(it) }
            }
            // With no arguments the result is negative infinity. Kotlin's max over doubles returns
            // NaN if any value converted to NaN.
            thisValue.function(
                JsValues.string("max"),
                *arrayOf("values").map { JsParams.vararg(it) }.toTypedArray(),
                body = { args ->
                    variadicMathFunction(this, args, { Double.NEGATIVE_INFINITY }) { values -> values.max() }
                }
            )
            // With no arguments the result is positive infinity; as with max, any NaN makes the
            // result NaN.
            thisValue.function(
                JsValues.string("min"),
                *arrayOf("values").map { JsParams.vararg(it) }.toTypedArray(),
                body = { args ->
                    variadicMathFunction(this, args, { Double.POSITIVE_INFINITY }) { values -> values.min() }
                }
            )
            JsFunctions.define(thisValue, JsValues.string("pow"), arrayOf("x", "y")) { args ->
                binaryMathFunction(this, args) { x, y -> x.pow(y) }
            }
            // Ignores its arguments and returns a value in [0, 1) from kotlin.random.Random.
            JsFunctions.define(thisValue, JsValues.string("random"), arrayOf("x")) {
                JsValues.number(Random.nextDouble())
            }
            // floor(x + 0.5) sends halves toward positive infinity, so 2.5 gives 3 and -2.5 gives
            // -2.
            JsFunctions.define(thisValue, JsValues.string("round"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { floor(it + 0.5) }
            }
            JsFunctions.define(thisValue, JsValues.string("sign"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { sign(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("sin"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { sin(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("sinh"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { sinh(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("sqrt"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { sqrt(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("tan"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { tan(it) }
            }
            JsFunctions.define(thisValue, JsValues.string("tanh"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { tanh(it) }
            }
            // truncate drops the fraction toward zero, so -2.7 gives -2 and 2.7 gives 2.
            JsFunctions.define(thisValue, JsValues.string("trunc"), arrayOf("x")) { args ->
                unaryMathFunction(this, args) { truncate(it) }
            }
            // The object is complete only after every property and function above has been added.
            return thisValue.jsObject
        }

        @JvmStatic
        suspend fun unaryMathFunction(runtime: EvalContext, args: List<Any?>, operation: (Double) -> Number): Any {
            // A missing argument is undefined, which converts to NaN. Arguments past the first are ignored.
            val x = if (args.size > 0) args[0] else Undefined
            // toNumber's result must be a Number, or the cast throws ClassCastException; it is
            // widened to Double before the operation runs.
            val value = (runtime.toNumber(x) as Number).toDouble()
            return JsValues.number(operation(value))
        }

        /**
         * Unlike unaryMathFunction, this adapter supplies no undefined for missing arguments. A
         * null list throws IllegalStateException, and any count other than two throws
         * IllegalArgumentException.
         */
        @JvmStatic
        suspend fun binaryMathFunction(
            runtime: EvalContext,
            args: List<Any?>?,
            operation: (Double, Double) -> Number
        ): Any {
            if (args == null) {
                throw IllegalStateException(" call was missing")
            }
            if (args.size != 2) {
                throw IllegalArgumentException(" takes 2 arguments, but ${args.size} got")
            }
            // The first argument is converted before the second, so any side effects of toNumber
            // happen in argument order.
            val x = (runtime.toNumber(args[0]) as Number).toDouble()
            val y = (runtime.toNumber(args[1]) as Number).toDouble()
            return JsValues.number(operation(x, y))
        }

        // The first argument holds the spread list of values.
        @JvmStatic
        suspend fun variadicMathFunction(
            runtime: EvalContext,
            args: List<Any?>,
            empty: () -> Number,
            operation: (List<Double>) -> Number
        ): Any {
            // Both an empty argument list and an empty spread list give the caller's empty() value
            // without running the operation.
            if (args.isEmpty()) {
                return JsValues.number(empty())
            }
            // args[0] must be a List; anything else throws ClassCastException.
            if ((args[0] as List<*>).isEmpty()) {
                return JsValues.number(empty())
            }
            @Suppress("UNCHECKED_CAST")
            val values = args[0] as List<Value?>
            val numbers = ArrayList<Double>(values.size)
            // Values are converted one by one in their original order, and the list is pre-sized
            // to their count.
            for (i in 0 until values.size) {
                numbers.add((runtime.toNumber(values[i]) as Number).toDouble())
            }
            return JsValues.number(operation(numbers))
        }

        /** [unaryMathFunction] under the name its suspended frame (InvokeUnaryContinuation) re-enters. */
        @JvmStatic
        suspend fun invokeUnary(runtime: EvalContext, args: List<Any?>, operation: (Double) -> Number): Any =
            unaryMathFunction(runtime, args, operation)

        /** [variadicMathFunction] under the name its suspended frame (InvokeVariadicMathContinuation) re-enters. */
        @JvmStatic
        suspend fun invokeVariadicMath(
            runtime: EvalContext,
            args: List<Any?>,
            empty: () -> Number,
            operation: (List<Double>) -> Number
        ): Any = variadicMathFunction(runtime, args, empty, operation)

        /** [scaleSize] on a packed color, as text paints keep it. */
        @JvmStatic
        fun scaleAlpha(alpha: Float, color: Long): Long = scaleSize(alpha, Color(color.toULong())).value.toLong()

        /**
         * [evaluateSuspend] for an effect value: the node bound to [thisArg], then called with
         * [arguments]; a null result gives undefined.
         */
        suspend fun evaluateSuspend(node: Node<*>, thisArg: Value?, arguments: List<Value?>, runtime: EvalContext): Any =
            (node.bindArgs(thisArg, emptyList()) as Node<*>).invoke(arguments, runtime) ?: Undefined

        /**
         * Wraps a Compose Easing as a native script function. It converts the first argument to a
         * Float, transforms it and returns a script number; for example, a linear easing maps 0.5
         * to 0.5. A call with no arguments fails on args[0].
         */
        @JvmStatic
        fun easingFunction(easing: Easing): NativeFunction {
            return NativeFunction { args ->
                JsValues.number(easing.transform((toNumber(args[0]) as Number).toFloat()))
            }
        }

        /**
         * Accepts current when it equals expected, or when it is one parenthesized group whose
         * trimmed inside equals expected. For example, "( x )" matches "x", but "((x))" does not,
         * because only the outer pair is removed. "(a)(b)" and "(x" are rejected.
         */
        @JvmStatic
        fun matchesParenthesized(current: String, expected: String?): Boolean {
            // An exact match wins first, so "" matches "" even though an empty current is
            // otherwise rejected.
            if (current == expected) {
                return true
            } else if (current.isEmpty()) {
                return false
            }
            var depth = 0
            for ((index, c) in current.withIndex()) {
                // The first character must open the group, so any text before the parentheses
                // rejects the string.
                if (index == 0 && c != '(') return false
                if (c == '(') {
                    ++depth
                    continue
                }
                // Short-circuiting means depth is decremented only for ')'. A ')' that brings
                // depth to zero before the last character means the outer group closed early, as
                // in "(a)(b)", so the match fails.
                if (c != ')' || --depth != 0 || index == current.length - 1) continue
                return false
            }

            // Leftover depth means an unclosed '(', as in "(x".
            if (depth != 0) return false
            return current.substring(1, current.length - 1)
                .trim() == expected
        }

        @JvmStatic
        fun drawRect(canvas: Canvas, rect: MutableRect, paint: Paint) =
            canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint)

        /**
         * Despite the name, this scales the color's alpha. A factor of NaN, or 1 or more, returns
         * the color unchanged; otherwise alpha 0.8 with factor 0.5 gives 0.4.
         */
        @JvmStatic
        fun scaleSize(factor: Float, originalSize: Color): Color = if (factor.isNaN() || factor >= 1.0f) {
            originalSize
        } else {
            originalSize.copy(alpha = originalSize.alpha * factor)
        }

        /**
         * Builds the icon once and then serves it from arrowBackIcon. The vector is 24dp in a 24
         * by 24 viewport, filled solid black, and marked autoMirror, so Compose flips it
         * horizontally in right-to-left layouts.
         */
        @JvmStatic
        fun getArrowBackIcon(): ImageVector {
            val cached = arrowBackIcon
            if (cached != null) {
                return cached
            }
            val builder = ImageVector.Builder(
                name = "AutoMirrored.Filled.ArrowBack",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = true
            )
            val fill = SolidColor(Color.Black)
            // The path is one closed outline; close() joins the last point back to the first
            // moveTo.
            val path = PathBuilder().apply {
                moveTo(20.0f, 11.0f)
                horizontalLineTo(7.83f)
                lineToRelative(5.59f, -5.59f)
                lineTo(12.0f, 4.0f)
                lineToRelative(-8.0f, 8.0f)
                lineToRelative(8.0f, 8.0f)
                lineToRelative(1.41f, -1.41f)
                lineTo(7.83f, 13.0f)
                horizontalLineTo(20.0f)
                verticalLineToRelative(-2.0f)
                close()
            }
            builder.addPath(pathData = path.nodes, fill = fill)
            val icon = builder.build()
            // Caching happens only after build succeeds, so a failure leaves the field null for
            // the next call to retry.
            arrowBackIcon = icon
            return icon
        }

        // Both arguments are packed float pairs: offset (x, y) and size (width, height).
        @JvmStatic
        fun toRect(offset: Long, size: Long): Rect {
            // The upper 32 bits hold x or width and the lower 32 bits hold y or height. right and
            // bottom are the origin plus the size, so offset (10, 20) with size (30, 40) gives
            // Rect(10, 20, 40, 60).
            val left = Float.fromBits((offset shr 32).toInt())
            val top = Float.fromBits((offset and 0xffffffffL).toInt())
            val right = Float.fromBits((size shr 32).toInt()) + left
            val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + top
            return Rect(left, top, right, bottom)
        }

        @JvmStatic
        fun appendChar(builder: FormatBuilder, c: Char) {
            // The character is appended as a one-character literal string.
            builder.appendLiteral(c.toString())
        }

        // Rounds a packed float pair to a packed int pair.
        @JvmStatic
        fun roundSize(n: Long): Long {
            // Math.round on a Float rounds halves up, so 2.5 gives 3 and -2.5 gives -2, and NaN
            // gives 0.
            val x = Math.round(Float.fromBits((n shr 32).toInt()))
            val y = Math.round(Float.fromBits((n and 0xffffffffL).toInt()))
            // y is masked to its low 32 bits so that a negative y's sign extension cannot
            // overwrite x in the upper half. For example, (1.6, -0.4) gives x 2 in the upper half
            // and y 0 in the lower half.
            return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        /**
         * Creates a ViewModel only through a public no-argument constructor. A missing or
         * non-public constructor, an abstract class or an access failure becomes RuntimeException.
         * An exception thrown inside the constructor is not caught here, and a class that is not a
         * ViewModel fails the cast.
         */
        @JvmStatic
        fun createViewModelInstance(clazz: Class<*>): ViewModel {
            val declaredConstructor = try {
                clazz.getDeclaredConstructor()
            } catch (nse: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $clazz", nse)
            }

            if (!ReflectModifier.isPublic(declaredConstructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $clazz")
            }

            return try {
                declaredConstructor.newInstance() as ViewModel
            } catch (ie: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $clazz", ie)
            } catch (iae: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $clazz", iae)
            }
        }

        /**
         * Clips everything the modifier draws to the given shape through a graphics layer.
         */
        @JvmStatic
        fun withColorFilter(modifier: Modifier, shape: Shape) = modifier.graphicsLayer(shape = shape, clip = true)

        /**
         * Uses graphicsLayer's default shape, so content is clipped to the layout bounds.
         */
        @JvmStatic
        fun clearColorFilter(modifier: Modifier) = modifier.graphicsLayer(clip = true)

        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // From API 28, HandlerApi28.createAsync is used. Below that, the Handler(Looper,
            // Callback, boolean) constructor is called by reflection with the async flag set to
            // true and no callback.
            return if (Build.VERSION.SDK_INT >= 28) HandlerApi28.createAsync(looper) else try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                    .newInstance(looper, null, true)
            } catch (iae: IllegalAccessException) {
                // If the constructor cannot be found, reached or instantiated, the failure is
                // logged under the tag "HandlerCompat" and a plain Handler(looper) is returned
                // instead.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", iae)
                Handler(looper)
            } catch (ie: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ie)
                Handler(looper)
            } catch (nsm: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", nsm)
                Handler(looper)
            } catch (ite: InvocationTargetException) {
                // An exception thrown by the constructor itself is unwrapped. RuntimeException and
                // Error are rethrown as they are, and anything else is wrapped in
                // RuntimeException.
                val cause = ite.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        @JvmStatic
        fun resolveCrossedSelection(
            info: SelectableInfo,
            crossed: Boolean,
            isStart: Boolean,
            boundary: BoundaryFunction
        ): SelectionAnchor {
            // getBoundary returns two offsets packed in one Long around the chosen handle's raw
            // offset.
            val shiftedOffset = boundary.getBoundary(
                info,
                if (isStart) info.rawStartHandleOffset else info.rawEndHandleOffset
            )
            // crossed xor isStart picks the half. An uncrossed start handle or a crossed end
            // handle takes the upper 32 bits; the other two cases take the lower 32 bits. With a
            // boundary packed as (4, 9), an uncrossed selection anchors its start at 4 and its end
            // at 9, and a crossed selection swaps them.
            return (if (crossed xor isStart) shiftedOffset shr 32 else shiftedOffset and 0xffffffffL).toInt()
                .let(info::anchorForOffset)
        }

        /**
         * Keeps the selectableId of the given anchor but takes the offset passed in and the text
         * direction that the layout reports at that offset.
         */
        @JvmStatic
        fun createSelectionAt(
            anchor: SelectionAnchor,
            info: SelectableInfo,
            offset: Int,
        ) = SelectionAnchor(
            (info.textLayout as TextLayout).directionAt(offset),
            offset,
            anchor.selectableId
        )

        @JvmStatic
        fun snapSelectionToBoundaries(layoutState: SelectionLayoutState, boundary: BoundaryFunction): SelectionRange {
            // Only CROSSED counts as crossed; COLLAPSED is treated like NOT_CROSSED.
            val crossed = layoutState.crossStatus() == CrossStatus.CROSSED
            val info = layoutState.info as SelectableInfo
            // Both ends are snapped through the same boundary function; the start anchor is
            // computed before the end anchor.
            return SelectionRange(
                resolveCrossedSelection(info, crossed, true, boundary),
                resolveCrossedSelection(info, crossed, false, boundary),
                crossed
            )
        }

        /**
         * Decides where the moving handle's anchor lands, either on its raw offset or on a
         * word-snapped anchor. The checks run in order: a change of selectable snaps; an unchanged
         * raw offset keeps the previous anchor; a change of line snaps. Within a line, a handle
         * moving away from the other handle snaps only when the previous anchor sat on a word
         * edge, and any other move uses the raw offset.
         */
        @JvmStatic
        fun updateSelectionBoundary(
            layoutState: SelectionLayoutState,
            info: SelectableInfo,
            previousAnchor: SelectionAnchor
        ): SelectionAnchor {
            val rawEnd = info.rawEndHandleOffset
            val rawStart = info.rawStartHandleOffset
            val isStartHandle = layoutState.isStartHandle
            val currentRawOffset = if (isStartHandle) rawStart else rawEnd
            val textLayout = info.textLayout as TextLayout
            val previousRawOffset = info.rawPreviousHandleOffset
            // Both lazy values are computed at most once, and only on the paths that need them, so
            // early returns skip the line lookup and word snapping.
            val currentLine = lazy(LazyThreadSafetyMode.NONE) {
                (info.textLayout as TextLayout).paragraphs.lineForOffset(currentRawOffset)
            }
            val otherRawOffset = if (isStartHandle) rawEnd else rawStart
            val snappedAnchor = lazy(LazyThreadSafetyMode.NONE) {
                SelectionBoundaries.snapToWord(info, currentRawOffset, otherRawOffset, layoutState, currentLine)
            }
            // A handle that moved into another selectable takes the word-snapped anchor directly.
            if (info.selectableId != previousAnchor.selectableId) {
                return snappedAnchor.value
            }
            if (currentRawOffset == previousRawOffset) {
                return previousAnchor
            }
            val previousLine = textLayout.paragraphs.lineForOffset(previousRawOffset)
            // Moving to another line always snaps to a word, whichever direction the handle moved.
            if (currentLine.value != previousLine) {
                return snappedAnchor.value
            }
            val previousOffset = previousAnchor.offset
            // wordBoundary packs the word's two edges around the previous anchor's offset into one
            // Long.
            val previousWord = textLayout.wordBoundary(previousOffset)
            // The inline status compares raw offsets: start < end is NOT_CROSSED, start > end is
            // CROSSED and equal is COLLAPSED. XOR with isStartHandle picks the direction that
            // widens the selection, so an uncrossed start handle must move to a smaller offset and
            // an uncrossed end handle to a larger one. A previousRawOffset of -1 also takes this
            // branch.
            if (previousRawOffset == -1 || currentRawOffset != previousRawOffset && (
                    if ((
                            (if (rawStart < rawEnd) CrossStatus.NOT_CROSSED
                            else if (rawStart > rawEnd) CrossStatus.CROSSED
                            else CrossStatus.COLLAPSED) == CrossStatus.CROSSED
                        ) xor isStartHandle
                    ) currentRawOffset < previousRawOffset else currentRawOffset > previousRawOffset
                )
            ) {
                // A previous anchor strictly inside a word stays unsnapped. For example, if the
                // word spans 3 to 8 and the previous anchor is at 5, the raw offset is used, while
                // a previous anchor at 3 or 8 snaps.
                if (previousOffset != (previousWord shr 32).toInt() &&
                    previousOffset != (previousWord and 0xffffffffL).toInt()
                ) {
                    return info.anchorForOffset(currentRawOffset)
                }
                return snappedAnchor.value
            }
            // A move that narrows the selection follows the raw offset exactly.
            return info.anchorForOffset(currentRawOffset)
        }

        // Each octave keeps its own random target and restarts it once its period has elapsed.
        @JvmStatic
        fun wiggle(
            value: Any,
            frequency: Float,
            amplitude: Float,
            octaves: Int,
            amplitudeMultiplier: Float,
            clock: AnimationClock,
            lastUpdates: LinkedHashMap<Int, Long>,
            targets: LinkedHashMap<Int, Any>,
            origins: LinkedHashMap<Int, Any>
        ): Any {
            // Each octave adds its own offset on top of the running value, so later octaves build
            // on earlier ones. An octave count of zero or less returns value unchanged.
            var current = value
            for (octave in 0 until octaves) {
                // Octave n divides amplitude by amplitudeMultiplier^n and multiplies frequency by
                // the same power. With amplitude 10, frequency 2 and multiplier 2, octave 1 gets
                // amplitude 5, frequency 4 and a period of 250 ms.
                val octaveAmplitude = amplitude / (if (octave == 0) 1.0f else amplitudeMultiplier.pow(octave))
                val octaveFrequency = (if (octave == 0) 1.0f else amplitudeMultiplier.pow(octave)) * frequency
                val lastUpdate = lastUpdates[octave]
                val period = 1000.0f / octaveFrequency
                val now = clock.time.inWholeMilliseconds
                // When the octave has no entry yet, elapsed is measured from 0, but the missing
                // entry forces a new target below anyway.
                val elapsed = abs(now - (lastUpdate ?: 0L)).toFloat()
                var progress = 0.0f
                // A new target is drawn when the octave has never run or its period has passed.
                // progress then stays 0, so the output starts from the old target, now stored as
                // the origin, without a jump.
                if (lastUpdate != null && !(elapsed > period)) {
                    progress = (elapsed / period).coerceIn(0.0f, 1.0f)
                } else {
                    lastUpdates[octave] = clock.time.inWholeMilliseconds
                    if (current is Float) {
                        origins[octave] = (targets[octave] as? Float) ?: 0.0f
                        // The target is uniform in [-octaveAmplitude, octaveAmplitude); for Offset
                        // values each axis is drawn separately.
                        targets[octave] = Random.nextFloat() * 2 * octaveAmplitude + -octaveAmplitude
                    } else {
                        if (current !is Offset) {
                            error("Can't wiggle ${current::class}")
                        }
                        origins[octave] = (targets[octave] as? Offset) ?: Offset.Zero
                        targets[octave] = Offset(
                            Random.nextFloat() * 2 * octaveAmplitude + -octaveAmplitude,
                            Random.nextFloat() * 2 * octaveAmplitude + -octaveAmplitude
                        )
                    }
                }
                val origin = origins[octave]
                val target = targets[octave]
                // Origin and target must have the same type as current; a Float target met while
                // wiggling an Offset, or the reverse, raises the error below.
                current = if (current is Float && origin is Float && target is Float) {
                    lerp(origin, target, progress) + current
                } else {
                    if (current !is Offset || origin !is Offset || target !is Offset) {
                        error("Can't wiggle ${current::class}")
                    }
                    current + lerp(origin, target, progress)
                }
            }
            return current
        }

        @JvmStatic
        suspend fun combineSuspend(
            runtime: EvalContext,
            from: Value,
            to: Value,
            fraction: Float
        ): Any? {
            if (from is List<*> && to is List<*>) {
                // Lists are combined element by element up to the shorter length, recursing into
                // nested lists. For example, [0, 10] and [10, 20, 30] at 0.5 give [5, 15].
                val size = min(from.size, to.size)
                val result = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    result.add(combineSuspend(runtime, from[i] as Value, to[i] as Value, fraction))
                }
                return JsValues.array(result)
            }
            // Non-list values are converted to numbers and interpolated linearly, to a JS number.
            val start = (runtime.toNumber(from) as Number).toFloat()
            // A list paired with a non-list also takes this path, so both sides go through
            // toNumber.
            val end = (runtime.toNumber(to) as Number).toFloat()
            return JsValues.number(lerp(start, end, fraction))
        }

        @JvmStatic
        @Composable
        fun DrawCanvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
            // onDraw runs behind an otherwise empty spacer, so the drawing area is whatever size
            // the modifier gives it.
            Spacers.Spacer(modifier.drawBehind(onDraw))
        }

        @JvmStatic
        @Composable
        fun Popup(
            onDismissRequest: (() -> Unit)?,
            properties: PopupOptions,
            content: @Composable () -> Unit
        ) {
            // The popup window is built from the host view, density and layout direction read at
            // the call site.
            val view = LocalView.current
            val density = LocalDensity.current
            val layoutDirection = LocalLayoutDirection.current
            val parentComposition = rememberCompositionContext()
            val currentContent = rememberUpdatedState(content)
            // rememberSaveable keeps the same popup id when saved state is restored.
            val popupId = rememberSaveable { UUID.randomUUID() }
            // A new PopupWindowLayout is made only when the view or density changes. Layout
            // direction, properties and onDismissRequest passed at creation are later refreshed by
            // the SideEffect.
            val popupLayout = remember(view, density) {
                PopupWindowLayout(onDismissRequest, properties, view, layoutDirection, density, popupId).apply {
                    val composeView = contentView
                    composeView.setParentCompositionContext(parentComposition)
                    // The popup's content reads currentContent, so a new content lambda shows up
                    // without rebuilding the window.
                    composeView.content.value = { currentContent.value() }
                    composeView.createOnAttach = true
                    // Composition needs either a parent context or an attached view; the check
                    // throws before ensureComposition is tried without either.
                    if (composeView.parentContext == null && !composeView.isAttachedToWindow) {
                        throw IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.")
                    }
                    composeView.ensureComposition()
                }
            }
            // Position tracking runs as long as this popupLayout is in use and is cancelled when
            // the popup leaves composition or is rebuilt.
            LaunchedEffect(popupLayout) {
                popupLayout.trackPosition()
            }
            // The window is shown on entering composition and dismissed when this popupLayout is
            // disposed, which also happens before a rebuilt one is shown.
            DisposableEffect(popupLayout) {
                popupLayout.show()
                onDispose { popupLayout.dismiss() }
            }
            // Runs after each successful recomposition, pushing the latest callback, properties
            // and layout direction into the window.
            SideEffect {
                popupLayout.update(onDismissRequest, properties, layoutDirection)
            }
        }

        @JvmStatic
        @Composable
        fun ProvideEntryOwners(
            entry: BackStackEntry,
            saveableStateHolder: SaveableStateHolder,
            content: @Composable () -> Unit
        ) {
            // The entry serves as ViewModelStoreOwner, LifecycleOwner and SavedStateRegistryOwner
            // for the content. ProvideSaveableState must run inside this provider so that its
            // viewModel call resolves in the entry's store.
            CompositionLocalProvider(
                LocalViewModelStoreOwner provides entry,
                LocalLifecycleOwner provides entry,
                LocalSavedStateRegistryOwner provides entry
            ) {
                ProvideSaveableState(saveableStateHolder, content)
            }
        }

        @JvmStatic
        @Composable
        fun ProvideContextMenu(modifier: Modifier, content: @Composable () -> Unit) {
            // A null menuState means no menu is shown; hideMenu clears it.
            val menuState = remember { mutableStateOf<Any?>(null) }
            // The hide lambda is remembered once, so the controller receives the same instance on
            // every recomposition.
            val hideMenu: () -> Unit = remember { { menuState.value = null } }
            val renderer = MenuRenderers.rememberRenderer(ContextMenuStyles.DEFAULT)
            val controller = MenuControllers.rememberController(hideMenu)
            CompositionLocalProvider(
                MenuLocals.controller provides controller,
                MenuLocals.renderer provides renderer
            ) {
                ContextMenuArea(modifier, menuState, content, renderer, hideMenu)
            }
        }

        @JvmStatic
        @Composable
        fun ContextMenuContainer(modifier: Modifier, content: @Composable () -> Unit) {
            // Whatever the outer composition already provides is reused, and only the missing
            // renderer or controller is added.
            val hasRenderer = MenuLocals.renderer.current != null
            val hasController = MenuLocals.controller.current != null
            if (hasRenderer && hasController) {
                // With both present, the content is laid out in a top-start box with no new
                // providers.
                val measurePolicy = BoxPolicies.policyFor(Alignment.TopStart, true)
                Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
            } else if (hasRenderer) {
                MenuControllers.ProvideController(modifier, content)
            } else if (hasController) {
                ContextMenuProviders.ProvideRenderer(modifier, content)
            } else {
                ProvideContextMenu(modifier, content)
            }
        }

        @JvmStatic
        @Composable
        fun PopupContentLayout(modifier: Modifier, content: @Composable () -> Unit) {
            // The shared PopupMeasurePolicy object is remembered so the Layout keeps the same
            // policy instance.
            val measurePolicy = remember { PopupMeasurePolicy }
            Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
        }

        @JvmStatic
        @Composable
        fun ProvideSaveableState(stateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
            // The ViewModel comes from the current LocalViewModelStoreOwner, so it is scoped to
            // whatever owner the caller provides, such as a back-stack entry.
            val entryViewModel = viewModel<EntryStateViewModel>()
            // The holder is kept only through a WeakReference, so the ViewModel does not keep it
            // alive. The reference is reassigned on each recomposition.
            entryViewModel.stateHolderRef = WeakReference(stateHolder)
            // State saved by the content is keyed by the ViewModel's id, so it follows that
            // ViewModel rather than this call site.
            stateHolder.SaveableStateProvider(entryViewModel.id, content)
        }

        @JvmStatic
        @Composable
        fun rememberLoadResult(vararg keys: Any?, spec: (LoadContext) -> Any?): LoadResult {
            // The load context comes from a composition local, and a change in it restarts the
            // load like a change in keys.
            val context = LoadLocals.context.current
            val dispatcher = remember { Dispatchers.IO }
            // Changing any key or the context creates a fresh LoadResult, which keys a new
            // LaunchedEffect and cancels the old load.
            val result = remember(*keys, context) { LoadResult() }
            LaunchedEffect(result, context) {
                // spec runs on the IO dispatcher, so the LoadResult is returned right away and
                // fills in later.
                withContext(dispatcher) {
                    result.load(spec, context)
                }
            }
            return result
        }
    }

    /**
     * Does nothing by default; subclasses may override it to act on a newly created window.
     */
    open fun onWindowCreated(window: Window) {
    }

    /**
     * Subclasses decide how the status-bar and navigation-bar appearances and the two dark flags
     * are applied to the window and view.
     */
    abstract fun applySystemBarStyle(
        statusBarStyle: SystemBarAppearance,
        navigationBarStyle: SystemBarAppearance,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    )

}
