/*
 * Static helpers in a companion object, grouped by concern: regular-expression matching for a
 * script evaluator, building and checking function parameters, property lookup that unwraps lazy
 * and reference values, a map whose entries hold one value or a set of values, small Compose
 * screens, and EditorInfo compatibility for surrounding text and stylus handwriting. The only
 * shared mutable state is appContext, which must be assigned before getPreferences is called. The
 * regex helpers read and write the pattern's lastIndex property through EvalContext, so matches
 * advance between calls. On older Android versions, setSurroundingText trims the text and then
 * passes the snippet and its selection offsets to putSurroundingText, which writes them into the
 * editor extras.
 */
package app.flow3

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import app.analytics.Event
import app.builtins.ArrayObject
import app.builtins.PatternFunctionParam
import app.builtins.FunctionDescriptor
import app.builtins.SimpleFunctionParam
import app.builtins.ParseFlag
import app.builtins.ParsedPath
import app.builtins.FunctionParam
import app.builtins.SyntaxErrorException
import app.builtins.Undefined
import app.builtins.Value
import app.builtins.ValueRef
import app.builtins.setProperty
import app.common.numberValue
import app.events.EventRecord
import app.flow4.AssignmentExpression
import app.flow4.DestructuringDeclaration
import app.flow4.Destructor
import app.flow4.Expression
import app.flow4.NamedRef
import app.flow4.SpreadElement
import app.flow4.toBindingPattern
import app.forms.FormState
import app.generated.resources.Res
import app.generated.resources.no
import app.generated.resources.yes
import app.prefs.PreferencesHelper
import app.screens.DetailsTopBar
import app.screens.EditScreenContent
import app.screens.ScreenDetails

/**
 * Subclasses receive analytics events and errors through the two abstract callbacks, while every
 * helper is reached through the companion without an instance.
 */
abstract class AppHelpers {
    abstract fun onEvent(onEvent: Event)
    abstract fun onError(error: Throwable)
    companion object {
        // Set once at startup; getPreferences dereferences it with !! and throws if it is still
        // null.
        var appContext: Context? = null
        @JvmStatic
        suspend fun isMatchFound(path: ParsedPath, parentValue: String, state: EvalContext): Boolean {
            // Only a Global pattern resumes from its stored lastIndex; any other pattern always
            // searches from 0 and never writes lastIndex.
            val lastIndex = if (path.flags.contains(ParseFlag.Global)) {
                val lastIndexProperty: Value = toPropertyName("lastIndex")
                state.toNumber(path.getProperty(lastIndexProperty, state)).toInt()
            } else 0
            // A lastIndex past the end of the input counts as no match. That resets lastIndex to 0
            // below, so a Global search on "abcabc" for "b" returns true, true, false and then
            // starts over.
            val match = if (lastIndex > parentValue.length) null else path.regex.find(parentValue, lastIndex)
            if (path.flags.contains(ParseFlag.Global)) {
                // Global matching continues after the end of the last match, or restarts at 0
                val nextIndex = if (match != null) match.range.last + 1 else 0
                path.setProperty(toPropertyName("lastIndex"), numberValue(nextIndex), state)
            }
            val r = match != null
            return r
        }

        fun newPair(key: PropertyKey, value: Value): Pair<PropertyKey, Value> {
            val r = Pair(key, value)
            return r
        }

        @Throws(SyntaxErrorException::class)
        fun checkParameterNames(parameters: ArrayList<FunctionParam>, strict: Boolean) {
            // Holds every name seen so far, in declaration order, across both simple and pattern
            // parameters.
            val existing = LinkedHashSet<String>()
            for (i in parameters.indices) {
                when (val parameter = parameters[i]) {
                    is PatternFunctionParam -> {
                        val pattern = parameter.pattern
                        // A destructuring parameter is rejected if it reuses an earlier name or
                        // repeats a name within itself, whether or not strict is set.
                        if (pattern.names().any { existing.contains(it) } ||
                            pattern.names().toSet().size != pattern.names().size
                        ) {
                            throw SyntaxErrorException("Duplicate parameter name not allowed in this context", null)
                        }
                        existing.addAll(pattern.names())
                    }
                    is SimpleFunctionParam -> {
                        // Simple parameters may repeat a name only outside strict mode. They are
                        // still recorded, so a later pattern parameter that reuses the name is
                        // rejected.
                        if (strict && existing.contains(parameter.name)) {
                            throw SyntaxErrorException("Duplicate parameter name not allowed in this context", null)
                        }
                        existing += parameter.name
                    }
                }
            }
        }

        // Converts a parsed expression into a parameter. A bare name uses mask 6, which drops the
        // value and clears the spread flag, and an assignment uses mask 2, which keeps its default
        // and also clears spread.
        @Throws(SyntaxErrorException::class)
        fun toDeclaration(expression: Expr): FunctionParam = when (expression) {
            is NamedRef -> createNamedDefault(expression.name, null, 6)
            is SpreadElement -> {
                val d = toDeclaration(expression.inner)
                // A spread may only wrap something that becomes a simple name. Its name and
                // default are re-created with the spread flag set to true.
                if (d !is SimpleFunctionParam) throw SyntaxErrorException("Invalid function declaration", null)
                createNamed(d.name, d.default, true)
            }
            is AssignmentExpression -> createNamedDefault(expression.variableName, expression.assignableValue, 2)
            is DestructuringDeclaration -> PatternFunctionParam(expression.destruction, expression.value)
            is Destructor, is Expression -> PatternFunctionParam(toBindingPattern(expression, null), null)
            else -> throw SyntaxErrorException("Invalid function declaration", null)
        }

        // Splits a literal such as "/ab+c/gi": the text after the first slash, cut at the last
        // slash, gives "ab+c", and the text after the last slash, "gi", is parsed as flags.
        fun parseQualified(v: String, flags0: Set<ParseFlag>?): ParsedPath {
            var name = v.substringAfter("/")
            val j = name.lastIndexOf("/")
            if (j != -1) name = name.substring(0, j)
            // Flags that are passed in win, and the flag text is then not read at all.
            var flags = flags0
            if (flags == null) {
                var flagText = v
                val flagStart = v.lastIndexOf("/")
                if (flagStart != -1) flagText = v.substring(flagStart + 1, v.length)
                flags = parseFlags(flagText)
            }
            return ParsedPath(name, flags)
        }

        // Characters that match no flag code are skipped, and a repeated code is stored once, in
        // order of first appearance.
        fun parseFlags(flags: String): LinkedHashSet<ParseFlag> {
            val r = LinkedHashSet<ParseFlag>()
            for (f in flags) {
                val flag = ParseFlag.entries.find { it.code == f }
                if (flag != null) r += flag
            }
            return r
        }

        fun createParameter(name: String): SimpleFunctionParam {
            val r = createNamedDefault(name, null, 6)
            return r
        }
        // Bit 4 of the mask drops the value, bit 2 clears the spread flag.
        fun createNamedDefault(n: String, v: Expr?, mask: Int) =
            createNamed(n, if ((mask and 4) != 0) null else v, (mask and 2) == 0)
        @JvmStatic
        fun createNamed(name: String, v: Expr?, spread: Boolean): SimpleFunctionParam {
            val r = SimpleFunctionParam(name, v, spread)
            return r
        }

        // Wraps a suspend body as a named function descriptor. The body receives the evaluation
        // context together with the same parameter list that the descriptor declares.
        fun createFunction(
            name: String,
            body: suspend (EvalContext, List<FunctionParam>) -> Value?,
            vararg parameters: FunctionParam
        ): FunctionDescriptor {
            val parameterList = parameters.toList()
            val declaredParameters = parameterList.toList()
            val sourceProcessor = BlockExpr { state -> body(state, parameterList) }
            val functionSource = FunctionDescriptor(name, declaredParameters, sourceProcessor)
            return functionSource
        }

        // Evaluates a and then b each time the block runs, passing both results to f.
        fun createLazyPair(a: Expr, b: Expr, f: (Any?, Any?) -> Value?): BlockExpr {
            val r = BlockExpr { state -> f(a.evaluate(state), b.evaluate(state)) }
            return r
        }
        // Evaluates b before a, for callers whose right-hand side must run first, while still
        // passing the results to f in (a, b) order.
        fun createLazyPairOrdered(a: Expr, b: Expr, f: (Any?, Any?) -> Value?): BlockExpr {
            val r = BlockExpr { state ->
                val second = b.evaluate(state)
                f(a.evaluate(state), second)
            }
            return r
        }

        fun getPreferences(): PreferencesHelper {
            val context = appContext!!
            // The preferences file is private to the app and named after the package name.
            val sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            return PreferencesHelper(sharedPreferences)
        }

        // Produces one Bundle per record, in list order, holding only its type and timestamp.
        fun toEventBundles(records: ArrayList<EventRecord>): ArrayList<Bundle> =
            records.mapTo(ArrayList()) {
                Bundle().apply {
                    putInt("event_type", it.type)
                    putLong("event_timestamp", it.timestamp)
                }
            }

        // Shows a small outline-coloured label above a larger value, with 8 dp of vertical
        // padding.
        @Composable
        fun DetailRow(label: String, value: String) {
            Column(modifier = Modifier.padding(vertical = 8.dp)) {
                Text(
                    label,
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.labelSmall
                )
                Text(value, style = MaterialTheme.typography.bodyLarge)
            }
        }

        @Composable
        fun DetailsScreen(detalles: ScreenDetails, onBack: () -> Unit) {
            val scope = rememberCoroutineScope()
            val showDialog = remember { mutableStateOf(false) }
            var formState = remember { FormState() }
            val options = listOf(true to Res.string.yes, false to Res.string.no)
            // The initial choice comes from Notificar only on the first composition; remember
            // keeps the user's later choice across recompositions.
            val selection = remember { mutableStateOf(detalles.Notificar) }
            Scaffold(topBar = { DetailsTopBar(onBack) }) { padding ->
                EditScreenContent(padding, detalles, options, selection, scope, formState)
            }
        }

        // Each key stores either one value or a MutableScatterSet of values. An absent key gets
        // the value itself, a set gains the value, and a different single instance is promoted to
        // a two-element set.
        fun mergeIntoMap(map: MutableScatterMap<Any, Any>, key: Any, value: Any) {
            map.compute(key) { _, e ->
                when (e) {
                    null -> value
                    is MutableScatterSet<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        (e as MutableScatterSet<Any>).add(value)
                        e
                    }
                    else -> if (e !== value) {
                        MutableScatterSet<Any>().apply {
                            add(e)
                            add(value)
                        }
                    } else e
                }
            }
        }

        @Composable
        fun rememberFlag(interactionSource: InteractionSource): MutableState<Boolean> {
            val flag = remember { mutableStateOf(false) }
            LaunchedEffect(interactionSource) {
                interactionSource.interactions.collect { interaction ->
                    flag.value = interaction is PressInteraction.Press
                }
            }
            return flag
        }

        fun createEmptyMap(): MutableScatterMap<Any, Any> {
            val map = MutableScatterMap<Any, Any>()
            return map
        }

        @JvmStatic
        suspend fun isNotUndefined(target: Value, key: Value?, state: EvalContext): Boolean {
            // A null property result is not equal to Undefined, so it counts as present.
            val result = target.getProperty(key, state) != Undefined
            return result
        }
        fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
            // Both ranges are closed, so points exactly on an edge are inside the rectangle.
            return x in rect.left..rect.right && y in rect.top..rect.bottom
        }

        // Returns the matched strings, or null if nothing matched; lastIndex is neither read nor
        // written here.
        @JvmStatic
        suspend fun findMatches(path: ParsedPath, v: String, state: EvalContext): Any? {
            val matches = path.regex.findAll(v)

            // With Global, the array holds only the matched strings, with no index or input
            // properties.
            if (path.flags.contains(ParseFlag.Global)) {
                val results = ArrayList<Value>()
                for (match in matches) results.add(toPropertyName(match.value))

                return if (results.isNotEmpty()) toJsArray(results)
                else null
            }
            // Without Global, only the first match is used, together with its start index and the
            // whole input.
            val match = matches.firstOrNull() ?: return null
            val result = toJsArray(listOf(toPropertyName(match.value))) as ArrayObject
            val range = match.range
            result.put(toPropertyName("index"), numberValue(range.first), state)
            result.put(toPropertyName("input"), toPropertyName(v), state)
            if (path.flags.contains(ParseFlag.HasIndices)) {
                // Holds the start and the exclusive end. A match of "ab" in "xaby" gives index 1
                // and indices [[1, 3]].
                val indices = toJsArray(listOf(numberValue(range.first), numberValue(range.last + 1)))
                result.put(toPropertyName("indices"), toJsArray(listOf(indices)), state)
            }
            return result
        }


        suspend fun resolveObject(key: Value, state: EvalContext): Value? {
            // Resolution repeats until it reaches a value that is neither a LazyValue nor a
            // ValueRef. A null at any step gives null.
            val target = if (key is LazyValue) key.resolve(state)
            else {
                if (key is ValueRef) key.read(state)
                else return (key as? Value) ?: error("$key is not a JS object")
            }
            return if (target != null) resolveObject(target, state) else null
        }

        @JvmStatic
        suspend fun getProperty(target: Value, key: Value?, state: EvalContext): Value? {
            // A "__proto__" key returns the target's object form, after resolution, instead of
            // looking up a property.
            if (key == state.stringValue("__proto__")) {
                val self = target.toObject(state) ?: return null
                return resolveObject(self, state)
            }
            val obj = target.toObject(state)
            // A target with no object form reads as Undefined, which is then resolved like any
            // other value.
            val p = if (obj !is Undefined && obj != null) obj.getProperty(key, state) else Undefined
            return if (p != null) resolveObject(p, state) else null
        }
        // Reads a 5-bit field. For example, num 0b1011100000 with shift 5 gives 0b10111, which is
        // 23.
        fun extractBits(num: Int, shift: Int) = (num shr shift) and 0b11111
        // Only the bit of i with value 2 matters; it is passed to evaluate as a boolean.
        suspend fun invokeWithDefaults(receiver: Value, state: EvalContext, i: Int): Any? =
            receiver.evaluate(state, (i and 0b10) != 0)
        // Returns true only if something was removed. A key whose set becomes empty is removed
        // entirely, so no key ever maps to an empty set.
        fun removeFromMap(map: MutableScatterMap<Any, Any>, key: Any, value: Any): Boolean {
            val existing = map[key] ?: return false
            if (existing is MutableScatterSet<*>) {
                @Suppress("UNCHECKED_CAST")
                val removed = (existing as MutableScatterSet<Any>).remove(value)
                if (removed && existing.isEmpty()) {
                    map.remove(key)
                }
                return removed
            } else if (existing == value) {
                map.remove(key)
                return true
            }
            return false
        }

        // Removes the value from every key. Entries whose set empties, or whose single value is
        // that same instance, are dropped.
        fun removeValue(map: MutableScatterMap<Any, Any>, value: Any) {
            map.removeIf { _, existing ->
                if (existing is MutableScatterSet<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (existing as MutableScatterSet<Any>).remove(value)
                    existing.isEmpty()
                } else existing === value
            }
        }

        fun setSurroundingText(info: EditorInfo, text: CharSequence) {
            // From Android R onward the platform method stores the text, so the manual truncation
            // below runs only on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                info.setInitialSurroundingText(text)
            } else {
                val initialSelStart = info.initialSelStart
                val initialSelEnd = info.initialSelEnd
                val selStart = minOf(initialSelStart, initialSelEnd)
                val selEnd = maxOf(initialSelStart, initialSelEnd)

                // A selection outside the text stores null text with zero offsets.
                if (selStart < 0 || selEnd > text.length) {
                    putSurroundingText(info, /* text= */ null, 0, 0)
                    return
                }

                when (info.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD -> {
                        // Do not update Editor#mSurroundingText in password fields.
                        putSurroundingText(info, /* text= */ null, 0, 0)
                        return
                    }
                }

                // At most 2048 characters around the selection are kept.
                val textLength = text.length
                if (textLength <= 2048) {
                    putSurroundingText(info, text, selStart, selEnd)
                    return
                }

                // A selection longer than 1024 characters is left out, so only the text before and
                // after it is kept.
                val expectedSelLength = selEnd - selStart
                val rangeLength =
                    if (expectedSelLength > 1024) {
                        0
                    } else expectedSelLength

                val remainingLength = 2048 - rangeLength
                // About 80% of the budget goes before the selection. With 5000 characters and a
                // selection of 3000 to 3010, the budget is 2038, 1630 characters come before and
                // 408 after, and the snippet covers 1370 to 3418.
                var offset = minOf(
                    textLength - selEnd,
                    remainingLength - minOf(selStart, (remainingLength * 0.8).toInt())
                )
                val selStartOffset = minOf(selStart, remainingLength - offset)
                var surroundingStart = selStart - selStartOffset
                var surroundingStartOffset = selStartOffset
                // Moves the start forward past a low surrogate, so the snippet does not begin in
                // the middle of a surrogate pair.
                if (Character.isLowSurrogate(text[surroundingStart])) {
                    surroundingStart++
                    surroundingStartOffset--
                }
                val lastChar = selEnd + offset - 1
                // Shortens the tail by one if it would end on a high surrogate whose partner lies
                // outside the snippet.
                if (Character.isHighSurrogate(text[lastChar])) {
                    offset--
                }
                // The selection ends this far into the snippet. In the example above it is 1630 +
                // 10 = 1640, and the total length is 1640 + 408 = 2048.
                val selectionHead = surroundingStartOffset + rangeLength
                val surroundingLength = selectionHead + offset
                putSurroundingText(
                    info,
                    if (rangeLength == expectedSelLength) {
                        text.subSequence(surroundingStart, surroundingStart + surroundingLength)
                    } else {
                        TextUtils.concat(
                            text.subSequence(surroundingStart, surroundingStart + surroundingStartOffset),
                            text.subSequence(selEnd, selEnd + offset)
                        )
                    },
                    /* headOffset= */ surroundingStartOffset,
                    /* tailOffset= */ selectionHead
                )
            }
        }

        /**
         * Utility that wraps invocation of
         * [EditorInfo.setStylusHandwritingEnabled] and also stores the value in
         * [EditorInfo.extras].
         *
         * @param editorInfo [EditorInfo] instance to be filled.
         * @param enable Value to set to [EditorInfo.setStylusHandwritingEnabled].
         */
        fun setStylusHandwriting(editorInfo: EditorInfo, enable: Boolean) {
            // API 35 and later support the call directly. On API 34, only a preview build whose
            // codename sorts at or after the upper-cased release name also gets it.
            if (Build.VERSION.SDK_INT >= 35) { // Build.VERSION_CODES.VANILLA_ICE_CREAM
                editorInfo.setStylusHandwritingEnabled(enable)
            } else if (Build.VERSION.SDK_INT == 34 && Build.VERSION.CODENAME != "REL" && Build.VERSION.CODENAME.uppercase()
                        .compareTo("VanillaIceCream".uppercase()) >= 0
                ) {
                editorInfo.setStylusHandwritingEnabled(enable)
            }
            // Assign the metadata information regardless of whether or not it's enabled.
            if (editorInfo.extras == null) {
                // extras may be null on a fresh EditorInfo, so a Bundle is created before any keys
                // are written.
                editorInfo.extras = Bundle()
            }
            editorInfo.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enable)
        }

        /**
         * Internal helper method to implement [setSurroundingText] on API
         * levels that do not support it. This method does NOT support the same class of text spans as
         * [EditorInfo].setInitialSurroundingText does.
         *
         * @param editorInfo [EditorInfo] instance to be filled.
         * @param sourceText Text before and after the cursor (as in the original text).
         * @param headOffsetInTruncatedText Offset of the selection head within the text snippet.
         * @param tailOffsetInTruncatedText Offset of the selection tail within the text snippet.
         */
        fun putSurroundingText(
            editorInfo: EditorInfo,
            sourceText: CharSequence?,
            headOffsetInTruncatedText: Int,
            tailOffsetInTruncatedText: Int
        ) {
            // extras may be null on a fresh EditorInfo, so a Bundle is created before any keys are
            // written.
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            // Null input stores a null sequence, which setSurroundingText uses for password fields
            // and out-of-range selections; other input is copied into a SpannableStringBuilder.
            val truncatedText: CharSequence? = if (sourceText == null) null else SpannableStringBuilder(sourceText)

            editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", truncatedText)
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", headOffsetInTruncatedText)
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", tailOffsetInTruncatedText)
        }

    }
}
