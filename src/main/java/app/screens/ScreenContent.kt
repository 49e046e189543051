@file:Suppress("UNCHECKED_CAST")

package app.screens

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import app.firebase.AuthManager
import callbacks.StateSetter
import com.pelrenor.expalv15.Models.clsResepcion
import composables.ComposableLambdas
import extensions.Extensions
import kotlin.jvm.internal.Ref
import layout.Arrangements
import layout.ColumnPolicies
import layout.PaddingValues
import layout.RowPolicies
import material.Buttons
import material.TextFields
import material.Texts
import material.Toggles
import modifiers.Alignments
import modifiers.ModifierMaterializer
import modifiers.ModifierRoot
import nodes.NodeOps
import resources.StringResource
import runtime.Composer
import runtime.ComposerEmpty
import runtime.MutableBooleanState
import runtime.Updater
import scopes.CoroutineScope
import shared.Helpers
import app.resource.strings.DialogStringResources
import support.Shared
import textinput.FieldValue
import widgets.ToggleHint

/**
 * The casts below require firstText, secondText and thirdText to hold String, valueState a
 * FieldValue, and enabledState and toggleState a Boolean.
 */
class ScreenContent(
    @JvmField val firstText: MutableBooleanState,
    @JvmField val secondText: MutableBooleanState,
    @JvmField val thirdText: MutableBooleanState,
    @JvmField val valueState: MutableBooleanState,
    @JvmField val enabledState: MutableBooleanState,
    @JvmField val toggleState: MutableBooleanState,
    @JvmField val scope: CoroutineScope,
    @JvmField val flagRef: Ref.ObjectRef<Any?>,
    @JvmField val reception: clsResepcion,
    @JvmField val tokenSaver: AuthManager,
    @JvmField val onClick: Function0<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val paddingValues = o1 as PaddingValues
        val composer = o2 as Composer
        var flags = (o3 as Number).toInt()
        // When the caller gives no change information for paddingValues, it is computed here: 4 if
        // changed, 2 if not.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(paddingValues)) 4 else 2
        }
        if (composer.shouldExecute(
                flags and 1,
                (flags and 0x13) != 18
            )
        ) {
            // paddingValues is applied first, then 16 of padding, then vertical scrolling, so the
            // scrolling area sits inside both paddings.
            val modifier = PaddingKt.paddingWith(
                SizeKt.FillWholeMaxSize,
                paddingValues
            )
            val outerPadding = 16f
            val scrollModifier = Extensions.verticalScroll(
                PaddingKt.padding(modifier, outerPadding),
                Extensions.rememberScrollState(composer)
            )
            val centerHorizontally = Alignments.centerHorizontally
            val columnMeasurePolicy = ColumnPolicies.column(
                Arrangements.top,
                centerHorizontally,
                composer,
                48
            )
            // The column node follows the same create-or-reuse sequence as the row below. Both
            // share factory and setters.
            val keyHash = composer.compositeKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val modifier2 = ModifierMaterializer.materialize(
                scrollModifier,
                composer
            )
            val factory = NodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            Updater.set(
                columnMeasurePolicy,
                setMeasurePolicy,
                composer
            )
            val setLocals = NodeOps.setLocals
            Updater.set(
                localMap,
                setLocals,
                composer
            )
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            Updater.set(
                modifier2,
                setModifier,
                composer
            )
            val first = firstText
            val firstValue = first.value as String
            val root = ModifierRoot.INSTANCE
            // Text fields take 80% of the width and the button takes 60%.
            val center = SizeKt.fillMaxWidth(root, 0.8f)
            val end3 = 8f
            val firstModifier = PaddingKt.paddingWithDefaults(center, 0.0f, 0.0f, 0.0f, end3, 7)
            // Remembered slots are matched by position. These remember calls must keep the same
            // order and count on every composition, or each field would read another field's
            // setter.
            var firstChange = composer.rememberedValue()
            val empty = ComposerEmpty.EMPTY
            if (firstChange === empty) {
                firstChange = StateSetter(first, 14)
                composer.updateRememberedValue(firstChange)
            }
            // Shows the current text and writes edits back to firstText through the remembered
            // setter.
            TextFields.outlined(
                firstValue,
                firstChange as (Any?) -> Unit,
                firstModifier,
                false,
                false,
                null,
                FieldLabels.first,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                0,
                0,
                null,
                null,
                composer,
                1573296, 0, 8388536,
            )
            val second = secondText
            val secondValue = second.value as String
            val secondModifier = PaddingKt.paddingWithDefaults(
                SizeKt.fillMaxWidth(root, 0.8f),
                0.0f, 0.0f, 0.0f, end3, 7
            )
            var secondChange = composer.rememberedValue()
            if (secondChange === empty) {
                secondChange = StateSetter(second, 15)
                composer.updateRememberedValue(secondChange)
            }
            TextFields.outlined(
                secondValue,
                secondChange as (Any?) -> Unit,
                secondModifier,
                false,
                false,
                null,
                FieldLabels.second,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                0,
                0,
                null,
                null,
                composer,
                1573296, 0, 8388536,
            )
            val third = thirdText
            val thirdValue = third.value as String
            val thirdModifier = PaddingKt.paddingWithDefaults(SizeKt.fillMaxWidth(root, 0.8f), 0.0f, 0.0f, 0.0f, end3, 7)
            var thirdChange = composer.rememberedValue()
            if (thirdChange === empty) {
                thirdChange = StateSetter(third, 16)
                composer.updateRememberedValue(thirdChange)
            }
            TextFields.outlined(
                thirdValue,
                thirdChange as (Any?) -> Unit,
                thirdModifier,
                false,
                false,
                null,
                FieldLabels.third,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                0,
                0,
                null,
                null,
                composer,
                1573296, 0, 8388536,
            )
            val value = valueState
            val fieldValue = value.value as FieldValue
            val enabled = enabledState
            // The same enabledState drives the fourth field's enabled flag, the toggle and the
            // hint. Flipping the toggle therefore enables or disables the field.
            val isEnabled = enabled.value as Boolean
            val valueModifier = PaddingKt.paddingWithDefaults(
                SizeKt.fillMaxWidth(root, 0.8f),
                0.0f, 0.0f, 0.0f, end3, 7
            )
            var valueChange = composer.rememberedValue()
            if (valueChange === empty) {
                valueChange = StateSetter(value, 17)
                composer.updateRememberedValue(valueChange)
            }
            TextFields.outlinedFieldValue(
                fieldValue,
                valueChange as (Any?) -> Unit,
                valueModifier,
                isEnabled,
                null,
                FieldLabels.fourth,
                null,
                null,
                null,
                0,
                0,
                null,
                null,
                composer,
                1573296,
            )
            val middleEnd = Alignments.centerVertically
            // Unlike the fields, the row spans the full width.
            val rowModifier = PaddingKt.paddingWithDefaults(
                SizeKt.fillMaxWidth(root, 1.0f),
                120f,
                0.0f,
                0.0f,
                outerPadding,
                6
            )
            val rowMeasurePolicy = RowPolicies.row(
                Arrangements.start,
                middleEnd,
                composer,
                48
            )
            val rowKeyHash = composer.compositeKeyHash.hashCode()
            val rowLocalMap = composer.currentLocalMap()
            val modifier3 = ModifierMaterializer.materialize(
                rowModifier,
                composer
            )
            // A second node nested inside the column. Its end must come before the column's end.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(
                rowMeasurePolicy,
                setMeasurePolicy,
                composer
            )
            Updater.set(
                rowLocalMap,
                setLocals,
                composer
            )
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                Helpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            Updater.set(
                modifier3,
                setModifier,
                composer
            )
            val checked = enabled.value as Boolean
            var onCheckedChange = composer.rememberedValue()
            if (onCheckedChange === empty) {
                onCheckedChange = StateSetter(enabled, 18)
                composer.updateRememberedValue(onCheckedChange)
            }
            Toggles.toggle(
                checked,
                onCheckedChange as (Any?) -> Unit,
                null, false, null, composer, 48, 60
            )
            Texts.text(
                Shared.stringResource(DialogStringResources.toggleText.value as StringResource, composer),
                PaddingKt.paddingWithDefaults(root, 0.0f, 0.0f, end3, 0.0f, 11),
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                48, 262140,
            )
            ToggleHint.show(
                enabled.value as Boolean,
                composer, 0,
            )
            // Closes the row node. Content after this line returns to the column.
            composer.end(true)
            val center2 = SizeKt.fillMaxWidth(
                root,
                0.6f
            )
            val toggle = toggleState
            // While toggleState is true, the button is disabled and its content shows a progress
            // indicator, because ButtonCardContent kind 0 reads the same state. ScreenContentInner
            // receives the states and reads them when the button is clicked.
            Buttons.button(
                ScreenContentInner(
                    scope,
                    toggle,
                    flagRef,
                    reception,
                    tokenSaver,
                    onClick,
                    first,
                    second,
                    third,
                    enabled,
                ),
                center2,
                !(toggle.value as Boolean),
                null,
                null,
                null,
                null,
                ComposableLambdas.remember(
                    -1380799802,
                    ButtonCardContent(toggle, 0),
                    composer,
                ),
                composer, 805306416, 504,
            )
            // Closes the column node opened above.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
