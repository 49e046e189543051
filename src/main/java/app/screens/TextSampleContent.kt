package app.screens

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2
import app.fonts.TextWeight
import app.kotlin.results.GraphicsUtils
import app.layout.Arrangements
import app.layout.ColumnLayout
import app.layout.LayoutModifiers
import app.material.MaterialText
import app.node.NodeSetters
import app.resource.strings.DialogStringResources
import app.resources.ResourceComposables
import app.richtext.StyledTextBuilder
import app.richtext.TextSpanStyle
import app.runtime.GroupComposer
import app.runtime.SlotValues
import app.runtime.StateUtils
import app.style.TextAlignment
import app.support.ComposeHelpers
import app.ui.Alignments
import app.ui.BaseModifier
import app.ui.ModifierUtils
import app.units.TextUnits
import app.widgets.HeaderViews

/**
 * Content chosen by variant. Variant 0 fills a centered column with a header and styled text
 * blocks. Any other value fills the same column with ResourceComposables.defaultContent.
 */
class TextSampleContent(
    @JvmField val backgroundColor: Long,
    @JvmField val variant: Int
) : Function2<GroupComposer, Int, Unit> {
    override fun invoke(composer: GroupComposer, changed: Int) {
        when (variant) {
            0 -> {
                // When shouldExecute returns false, the whole body is skipped and the output from
                // the previous run is kept.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The state is stored only on first composition. Later runs find the slot
                    // filled and keep the same state object.
                    if (composer.rememberedValue() === SlotValues.empty) {
                        composer.updateRememberedValue(StateUtils.mutableStateOf(false))
                    }

                    val boxMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap()
                    val modifier = BaseModifier
                    val materializedModifier = ModifierUtils.materialize(modifier, composer)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    // While inserting, a new node comes from the factory. On recomposition the
                    // existing node is reused, so its setters only update values.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    StateUtils.updateNode(boxMeasurePolicy, NodeSetters.setMeasurePolicy, composer)
                    StateUtils.updateNode(compositionLocalMap, NodeSetters.setCompositionLocalMap, composer)
                    // The key hash is written on insert or when it differs from the stored value,
                    // so an unchanged recomposition skips this setter.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, NodeSetters.setCompositeKeyHash)
                    }
                    StateUtils.updateNode(materializedModifier, NodeSetters.setModifier, composer)
                    val shape = GraphicsUtils.rectangleShape
                    // the resulting modifier chain is built but not applied
                    c_2.c(LayoutModifiers.insetPadding(a_2.a(modifier, backgroundColor, shape)))
                    // This closes the first node before anything is emitted into it, so the column
                    // below is its sibling, not its child.
                    composer.end(true)

                    // The column's children are everything emitted up to the final end(true): the
                    // header, nine spacers and eight text blocks.
                    val fillModifier: FillElement = c_2.c
                    val columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.center, Alignments.centerHorizontally, composer, 54)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnCompositionLocalMap = composer.currentCompositionLocalMap()
                    val columnMaterializedModifier = ModifierUtils.materialize(fillModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    StateUtils.updateNode(columnMeasurePolicy, NodeSetters.setMeasurePolicy, composer)

                    StateUtils.updateNode(columnCompositionLocalMap, NodeSetters.setCompositionLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeHelpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, NodeSetters.setCompositeKeyHash)
                    }
                    StateUtils.updateNode(columnMaterializedModifier, NodeSetters.setModifier, composer)
                    HeaderViews.header(0, composer)

                    LayoutModifiers.spacer(
                        c_2.e(modifier, 15f), composer
                    )

                    // Each text block opens an outer and an inner replace group with its own key.
                    // Both groups must be closed by end(false), inner first, or group nesting
                    // breaks. Each block needs a distinct key so its groups can be matched again
                    // on recomposition.
                    composer.startReplaceGroup(-1200707965)
                    val titleBuilder = StyledTextBuilder()
                    composer.startReplaceGroup(-1200706650)
                    val titleIndex = titleBuilder.pushStyle(
                        TextSpanStyle(
                            fontSize = TextUnits.sp(18),
                            fontWeight = TextWeight.bold,
                        )
                    )
                    // pop runs in finally, so the pushed style is removed even when a string
                    // lookup or append throws.
                    try {
                        // The three strings are joined with no separator, so any spacing between
                        // them must come from the strings themselves.
                        titleBuilder.append(
                            ResourceComposables.stringResource(DialogStringResources.stringRefA24, composer)
                                    + ResourceComposables.stringResource(DialogStringResources.stringRefA7, composer)
                                    + ResourceComposables.stringResource(DialogStringResources.stringRefA19, composer)
                        )
                    } finally {
                        titleBuilder.pop(titleIndex)
                    }
                    composer.end(false)
                    // build runs after pop, so the whole appended text carries the 18sp bold
                    // style.
                    val x = titleBuilder.build()
                    composer.end(false)
                    // Every block passes the same alignment and default arguments, and only the
                    // styled string differs.
                    MaterialText.text(x, null, 0, 0, 0, TextAlignment(3), 0, 0, false, 0, 0, null, null, null, composer, 0)

                    LayoutModifiers.spacer(
                        c_2.e(modifier, 5f), composer
                    )

                    // Same pattern as the title at 16sp bold. The gaps between blocks run 15, 5,
                    // 15, 5, 5, 2, 5, 2 and 15 in order.
                    composer.startReplaceGroup(-1200692260)
                    val subtitleBuilder = StyledTextBuilder()
                    composer.startReplaceGroup(-1200690945)
                    val subtitleIndex = subtitleBuilder.pushStyle(
                        TextSpanStyle(
                            fontSize = TextUnits.sp(16),
                            fontWeight = TextWeight.bold,
                        )
                    )
                    try {
                        subtitleBuilder.append(
                            ResourceComposables.stringResource(DialogStringResources.stringRefB27, composer)
                        )
                    }
                    finally {
                        subtitleBuilder.pop(subtitleIndex)
                    }
                    composer.end(false)
                    val x1 = subtitleBuilder.build()
                    composer.end(false)
                    MaterialText.text(
                        x1, null, 0, 0, 0,
                        TextAlignment(3), 0, 0, false, 0, 0, null, null, null, composer, 0
                    )

                    LayoutModifiers.spacer(
                        c_2.e(modifier, 15f), composer
                    )

                    // Body text is 14sp with the default weight. The next block is 12sp with the
                    // default weight, and the four after it are 12sp bold.
                    composer.startReplaceGroup(-1200679746)
                    val bodyBuilder = StyledTextBuilder()
                    composer.startReplaceGroup(-1200678431)
                    val bodyIndex = bodyBuilder.pushStyle(
                        TextSpanStyle(
                            fontSize = TextUnits.sp(14),
                        )
                    )
                    try {
                        bodyBuilder.append(
                            ResourceComposables.stringResource(DialogStringResources.aboutText3, composer)
                        )
                    } finally {
                        bodyBuilder.pop(bodyIndex)
                    }
                    composer.end(false)
                    val result = bodyBuilder.build()
                    composer.end(false)
                    MaterialText.text(
                        result, null, 0, 0, 0,
                        TextAlignment(3), 0, 0, false, 0, 0, null, null, null, composer, 0
                    )

                    LayoutModifiers.spacer(
                        c_2.e(modifier, 5f), composer
                    )

                    composer.startReplaceGroup(-1200668194)
                    val detailBuilder = StyledTextBuilder()
                    composer.startReplaceGroup(-1200666879)
                    val detailIndex = detailBuilder.pushStyle(
                        TextSpanStyle(
                            fontSize = TextUnits.sp(12),
                        )
                    )
                    try {
                        detailBuilder.append(
                            ResourceComposables.stringResource(DialogStringResources.aboutText4, composer)
                        )
                    } finally {
                        detailBuilder.pop(detailIndex)
                    }
                    composer.end(false)
                    val result2 = detailBuilder.build()
                    composer.end(false)
                    MaterialText.text(
                        result2, null, 0, 0, 0,
                        TextAlignment(3),
                        0, 0, false, 0, 0, null, null, null, composer, 0
                    )

                    LayoutModifiers.spacer(
                        c_2.e(modifier, 5f), composer
                    )

                    composer.startReplaceGroup(-1200656612)
                    val noteBuilder = StyledTextBuilder()
                    composer.startReplaceGroup(-1200655297)
                    val noteIndex = noteBuilder.pushStyle(
                        TextSpanStyle(
                            fontSize = TextUnits.sp(12),
                            fontWeight = TextWeight.bold,
                        )
                    )
                    try {
                        noteBuilder.append(
                            ResourceComposables.stringResource(DialogStringResources.stringRefY11, composer)
                        )
                    } finally {
                        noteBuilder.pop(noteIndex)
                    }
                    composer.end(false)
                    val result3 = noteBuilder.build()
                    composer.end(false)
                    MaterialText.text(
                        result3, null, 0, 0, 0, TextAlignment(3), 0,
                        0, false, 0, 0, null, null, null, composer, 0
                    )

                    LayoutModifiers.spacer(
                        c_2.e(modifier, 2f), composer
                    )

                    composer.startReplaceGroup(-1200644024)
                    val linesBuilder = StyledTextBuilder()
                    composer.startReplaceGroup(-1200642709)
                    val linesIndex = linesBuilder.pushStyle(
                        TextSpanStyle(
                            fontSize = TextUnits.sp(12),
                            fontWeight = TextWeight.bold,
                        )
                    )
                    try {
                        // "\n" puts the two strings on separate lines inside one text element,
                        // with a single style span.
                        linesBuilder.append(
                            ResourceComposables.stringResource(DialogStringResources.stringRefY12, composer) + "\n" +
                                    ResourceComposables.stringResource(DialogStringResources.stringRefY14, composer)
                        )
                    } finally {
                        linesBuilder.pop(linesIndex)
                    }
                    composer.end(false)
                    val result4 = linesBuilder.build()
                    composer.end(false)
                    MaterialText.text(
                        result4, null, 0, 0, 0, TextAlignment(3), 0,
                        0, false, 0, 0, null, null, null, composer, 0
                    )

                    LayoutModifiers.spacer(
                        c_2.e(modifier, 5f), composer
                    )

                    composer.startReplaceGroup(-1200629156)
                    val extraBuilder = StyledTextBuilder()
                    composer.startReplaceGroup(-1200627841)
                    val extraIndex = extraBuilder.pushStyle(
                        TextSpanStyle(
                            fontSize = TextUnits.sp(12),
                            fontWeight = TextWeight.bold
                        )
                    )
                    try {
                        extraBuilder.append(
                            ResourceComposables.stringResource(DialogStringResources.stringRefY15, composer)
                        )
                    } finally {
                        extraBuilder.pop(extraIndex)
                    }
                    composer.end(false)
                    val result5 = extraBuilder.build()
                    composer.end(false)
                    MaterialText.text(
                        result5, null, 0, 0, 0, TextAlignment(3), 0,
                        0, false, 0, 0, null, null, null, composer, 0
                    )

                    LayoutModifiers.spacer(
                        c_2.e(modifier, 2f), composer
                    )

                    composer.startReplaceGroup(-1200616567)
                    val footerBuilder = StyledTextBuilder()
                    composer.startReplaceGroup(-1200615252)
                    val footerIndex = footerBuilder.pushStyle(
                        TextSpanStyle(
                            fontSize = TextUnits.sp(12),
                            fontWeight = TextWeight.bold,
                        )
                    )
                    try {
                        // As above, the two strings become two lines of one element sharing the
                        // 12sp bold style.
                        footerBuilder.append(
                            ResourceComposables.stringResource(DialogStringResources.stringRefY16, composer) + "\n" +
                                    ResourceComposables.stringResource(DialogStringResources.stringRefB5, composer)
                        )
                    } finally {
                        footerBuilder.pop(footerIndex)
                    }
                    composer.end(false)
                    val result6 = footerBuilder.build()
                    composer.end(false)
                    MaterialText.text(
                        result6, null, 0, 0, 0,
                        TextAlignment(3), 0, 0, false, 0, 0, null,
                        null, null, composer, 0
                    )

                    LayoutModifiers.spacer(
                        c_2.e(modifier, 15f), composer
                    )

                    composer.startReplaceGroup(-1200601665)
                    // The caption is the smallest text at 10sp with the default weight.
                    val captionBuilder = StyledTextBuilder()
                    composer.startReplaceGroup(-1200600350)
                    val captionIndex = captionBuilder.pushStyle(
                        TextSpanStyle(
                            fontSize = TextUnits.sp(10),
                        )
                    )
                    try {
                        captionBuilder.append(
                            ResourceComposables.stringResource(DialogStringResources.stringRefB16, composer)
                        )
                    } finally {
                        captionBuilder.pop(captionIndex)
                    }
                    composer.end(false)
                    val result7 = captionBuilder.build()
                    composer.end(false)
                    MaterialText.text(
                        result7, null, 0, 0, 0, TextAlignment(3), 0,
                        0, false, 0, 0, null, null, null, composer, 0
                    )

                    // This closes the column node, and every replace group above must already be
                    // closed.
                    composer.end(true)

                } else {
                    // Nothing needs recomposing, so the recorded children are skipped as a whole.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch builds the same two nodes as variant 0, but only defaultContent goes
                // inside the column.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    if (composer.rememberedValue() === SlotValues.empty) {
                        composer.updateRememberedValue(StateUtils.mutableStateOf(false))
                    }

                    val boxMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap()
                    val modifier = BaseModifier
                    val materializedModifier = ModifierUtils.materialize(modifier, composer)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    StateUtils.updateNode(boxMeasurePolicy, NodeSetters.setMeasurePolicy, composer)
                    StateUtils.updateNode(compositionLocalMap, NodeSetters.setCompositionLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, NodeSetters.setCompositeKeyHash)
                    }
                    StateUtils.updateNode(materializedModifier, NodeSetters.setModifier, composer)
                    val shape = GraphicsUtils.rectangleShape
                    // the resulting modifier chain is built but not applied
                    c_2.c(LayoutModifiers.insetPadding(a_2.a(modifier, backgroundColor, shape)))
                    composer.end(true)

                    val fillModifier: FillElement = c_2.c
                    val columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.center, Alignments.centerHorizontally, composer, 54)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnCompositionLocalMap = composer.currentCompositionLocalMap()
                    val columnMaterializedModifier = ModifierUtils.materialize(fillModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    StateUtils.updateNode(columnMeasurePolicy, NodeSetters.setMeasurePolicy, composer)

                    StateUtils.updateNode(columnCompositionLocalMap, NodeSetters.setCompositionLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeHelpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, NodeSetters.setCompositeKeyHash)
                    }
                    StateUtils.updateNode(columnMaterializedModifier, NodeSetters.setModifier, composer)
                    ResourceComposables.defaultContent(0, composer)
                    // This closes the column node that holds defaultContent.
                    composer.end(true)

                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
