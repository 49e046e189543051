@file:Suppress("UNCHECKED_CAST")

package app.screens

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import com.pelrenor.expalv15.Models.clsUpdates
import graphics.Colors
import layout.Arrangements
import layout.ColumnPolicies
import material.Buttons
import material.ProgressIndicators
import material.Texts
import modifiers.Alignments
import modifiers.ModifierMaterializer
import modifiers.ModifierRoot
import nodes.NodeOps
import resources.StringResource
import runtime.Composer
import runtime.ComposerEmpty
import runtime.MutableBooleanState
import runtime.Updater
import shared.Helpers
import shared.StateAction
import app.resource.strings.DialogStringResources
import support.Shared

/**
 * kind selects the content. For kinds 0 and 1, enabledState must hold a Boolean. For any other
 * kind it must hold a non-null clsUpdates.
 */
class ButtonCardContent(
    @JvmField val enabledState: MutableBooleanState,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o2 as Composer
                val flags = (o3 as Number).toInt()
                // The body runs only when the composer decides it must. Otherwise skipToGroupEnd
                // keeps the composer's position in step with the previous composition.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // While true, a progress indicator replaces the label.
                    if ((enabledState.value as Boolean)) {
                        // Each branch opens and closes its own replace group with a distinct key.
                        // Switching between indicator and text then replaces the group's slots
                        // instead of misreading them.
                        composer.startReplaceGroup(196285866)
                        ProgressIndicators.circular(
                            SizeKt.size(ModifierRoot.INSTANCE, 20f),
                            Colors.indicator,
                            0.0f, 0L, 0, 0.0f,
                            composer, 54, 60,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(196288731)
                        Texts.text(
                            Shared.stringResource(DialogStringResources.primaryButtonText.value as StringResource, composer),
                            null,
                            0L, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 0, 262142,
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same structure as kind 0, with a 24 size indicator and the secondary label.
            1 -> {
                val composer = o2 as Composer
                val flags = (o3 as Number).toInt()
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    if ((enabledState.value as Boolean)) {
                        composer.startReplaceGroup(-203494947)
                        ProgressIndicators.circular(
                            SizeKt.size(ModifierRoot.INSTANCE, 24f),
                            Colors.indicator,
                            2f, 0L, 0, 0.0f,
                            composer, 438, 56,
                        )

                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-203238949)
                        Texts.text(
                            Shared.stringResource(DialogStringResources.secondaryButtonText.value as StringResource, composer),
                            null,
                            0L, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 0, 262142,
                        )

                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        // Any kind other than 0 or 1 renders this padded column.
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val modifier = PaddingKt.padding(ModifierRoot.INSTANCE, 16f)
            val measurePolicy = ColumnPolicies.column(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compositeKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(modifier, composer)
            val factory = NodeOps.nodeFactory
            // On first composition a node is created, later it is reused. Measure policy, locals,
            // key hash and modifier are applied to it in this order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(measurePolicy, NodeOps.setMeasurePolicy, composer)
            Updater.set(localMap, NodeOps.setLocals, composer)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only on insert or when it differs from the remembered one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.set(materialized, NodeOps.setModifier, composer)
            val prefix = Shared.stringResource(DialogStringResources.updateTextStart.value as StringResource, composer)
            val updateState = enabledState
            // Example: prefix "A", upd_version 3 and end text "B" give "A3B".
            val update = updateState.value as clsUpdates?
            Texts.text(
                "$prefix${update!!.upd_version}${Shared.stringResource(DialogStringResources.updateTextEnd.value as StringResource, composer)}",
                null,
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
                0,
                262142,
            )
            // The click action is created once and reused on later recompositions, so the button
            // receives the same instance each time.
            var action = composer.rememberedValue()
            if (action === ComposerEmpty.EMPTY) {
                action = StateAction(updateState, 17)
                composer.updateRememberedValue(action)
            }
            Buttons.button(
                action as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                null,
                CardButtonContent.content,
                composer,
                805306374, 510,
            )
            // Closes the node opened by startReusableNode.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
