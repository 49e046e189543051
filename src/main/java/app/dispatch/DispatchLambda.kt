/*
 * A single function object whose fixed integer switch picks one of many unrelated behaviours, so
 * one class serves wherever a one-argument function is expected. Most branches cast the argument
 * to the type they need and return either a value or Unit. Branches cover semantics property
 * setters, text-field delete commands measured from the cursor, a scroll position restore, link
 * style expansion, a query for text-processing activities, a snapshot write-observer fan-out, and
 * building JSON settings with a polymorphic serializer module. Branch 21 creates new instances
 * with switches 22 to 26 as fallback deserializers, so those branches must stay in step with it.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.work.impl.utils.PreferenceUtils
import b4.*
import serial.buildTo
import serial.defaultDeserializer
import serial.subclass
import dev.gitlive.firebase.EncodeDecodeSettingsBuilder
import dev.gitlive.firebase.database.DatabaseReference
import dev.gitlive.firebase.database.NativeDatabaseReference
import dev.gitlive.firebase.database.ServerValueSerializer
import entry.Bus
import entry.CurrencyCode
import entry.EventNames
import entry.EventProvider
import entry.EventSink
import entry.EventSource
import entry.FollowAction
import entry.GCMAsyncTask
import entry.L2EConstants
import entry.OShippingRate
import entry.OsHandler
import entry.RequestSpec
import entry.RequiredAndPermitted
import entry.RomanizationTable
import entry.SecondarySegment
import entry.SourceFormatOptions
import entry.StatsReportEntity
import entry.TaskEnd
import entry.TaskStart
import entry.TeamDecoration
import entry.TransformAction
import entry.TransformedFollowTransformAction
import entry.ValuesGroup
import entry.VisitorInfo
import info.ButtonDefaults
import info.EntryContent
import info.FlexPage
import info.SerialUnits
import item.ComboboxHandler
import item.Defaults
import item.DividerItem
import item.EmptyGroup
import item.EntryList
import item.FooterGroup
import item.GroupItem
import item.HeaderGroup
import item.InlineGroup
import item.IntermediateUniqueGroups
import item.LabelItem
import item.NestedGroup
import item.OptionItem
import item.OwnerInstance
import item.Printer
import layer.ColorValue
import app.layer.serial.SolidLayer
import layer.LayerValue
import app.model2.TrimPathShape
import layer.ServerValue
import layer.ServerValueBase
import app.model.ValueNode
import node.BreakRun
import node.BuiltSeparatorRun
import node.BuiltWorks
import node.GlyphRun
import node.InnermostIgnoreXisTaken
import node.JobContext
import node.LineBreakProta
import node.LineRun
import node.NameSource
import node.PrivateGlyph
import node.Property
import node.QuadVector
import node.Request
import node.SpacerRun
import node.TypedValue
import node.ValidCacheRepeatSpecialTags
import semantics.d
import text.a
import text.b
import text.c
import text.d
import json.a
import json.b
import json.c
import json.d
import text.and
import foundation.b

/**
 * The switch is set once at construction and never changes. Any value outside 0 to 28 falls to the
 * else branch, so a wrong switch fails there as a cast error rather than as an unknown-switch
 * error.
 */
class DispatchLambda(@JvmField val switch: Int) : (Any?) -> Any? {

    /**
     * Only the switch decides the branch. The argument must have the type that branch casts to,
     * otherwise the cast throws before any work is done.
     */
    override fun invoke(response: Any?): Any? {
        return when (switch) {
            0 -> {
                val receiver = response as semantics.SemanticsPropertyReceiver
                // This sets property e to Unit on the receiver. Branch 12 has the same shape with
                // property z.
                receiver.d(semantics.SemanticsProperties.e, Unit)
                Unit
            }

            // Whatever a returns is passed back unchanged, and the nullable cast lets a null Long
            // through.
            1 -> PreferenceUtils.a(response as Long?)

            2 -> {
                // The cast only checks the type and the value is dropped. Branches 3, 20, 22 to 26
                // and else follow the same pattern.
                response as text.m0_2?
                Unit
            }

            3 -> {
                response as textinput.TextFieldValue?
                Unit
            }

            4 -> {
                // distance back to the start of the previous character, emoji aware when available
                val state = response as foundation.TextFieldPreparedSelection
                // Branches 4 to 9 read the text from g.b and the cursor from the low 32 bits of
                // the Long f. For example, f = (3L shl 32) or 7 gives end 7.
                val document = state.g.b
                val end = (state.f and 0xffffffffL).toInt()
                val offset: Int
                if (end > 0) {
                    // When no emoji helper is available, the code falls back to stepping back one
                    // code point.
                    val emojiCompat = text.EmojiSupport.r()
                    if (emojiCompat == null) {
                        // offsetByCodePoints treats a surrogate pair as one step. With a pair at
                        // indices 5 and 6 and end 7, the result is 5.
                        offset = if (end > 0) Character.offsetByCodePoints(document, end, -1) else -1
                    } else {
                        // The helper is asked about the last char before end. A negative answer
                        // means no emoji ends there, so code-point stepping is used instead.
                        val emojiStart = emojiCompat.b(document, end - 1)
                        offset = if (emojiStart < 0) {
                            if (end > 0) Character.offsetByCodePoints(document, end, -1) else -1
                        } else {
                            emojiStart
                        }
                    }
                } else {
                    offset = -1
                }
                // With end 7 and offset 5, the command deletes 2 chars before the cursor and none
                // after. At end 0 the branch returns null, not a command.
                if (offset != -1) {
                    textinput.DeleteSurroundingTextCommand((state.f and 0xffffffffL).toInt() - offset, 0)
                } else {
                    null
                }
            }

            5 -> {
                // distance forward to the start of the next character
                val state = response as foundation.TextFieldPreparedSelection
                val document = state.g.b
                // n returns the next boundary after the cursor, or -1 when there is none.
                val offset = text.EmojiSupport.n((state.f and 0xffffffffL).toInt(), document)
                if (offset != -1) {
                    // With cursor 3 and next boundary 5, the command is
                    // DeleteSurroundingTextCommand(0, 2).
                    textinput.DeleteSurroundingTextCommand(0, offset - (state.f and 0xffffffffL).toInt())
                } else {
                    null
                }
            }

            6 -> {
                val state = response as foundation.TextFieldPreparedSelection
                // A null from e() makes let skip, so the branch returns null. With cursor 10 and
                // e() returning 4, the command deletes 6 chars before the cursor.
                val numRequested = state.e()
                numRequested?.let { requested ->
                    textinput.DeleteSurroundingTextCommand((state.f and 0xffffffffL).toInt() - requested.toInt(), 0)
                }
            }

            7 -> {
                val state = response as foundation.TextFieldPreparedSelection
                // This is the forward form: with d() returning 15 and cursor 10, the command
                // deletes 5 chars after the cursor.
                val arg = state.d()
                arg?.let { value ->
                    textinput.DeleteSurroundingTextCommand(0, value.toInt() - (state.f and 0xffffffffL).toInt())
                }
            }

            8 -> {
                val state = response as foundation.TextFieldPreparedSelection
                // Same backward arithmetic as branch 6, but the target comes from c().
                val toSequence = state.c()
                toSequence?.let { value ->
                    textinput.DeleteSurroundingTextCommand((state.f and 0xffffffffL).toInt() - value.toInt(), 0)
                }
            }

            9 -> {
                val state = response as foundation.TextFieldPreparedSelection
                // Same forward arithmetic as branch 7, but the target comes from b().
                val result = state.b()
                result?.let { value ->
                    textinput.DeleteSurroundingTextCommand(0, value.toInt() - (state.f and 0xffffffffL).toInt())
                }
            }

            10 -> {
                // restores a saved [isVertical, offset] pair
                val inputs = response as List<*>
                // By the code, element 1 is the Boolean flag, where true gives Vertical, and
                // element 0 is the Float offset. Different element types or a list shorter than
                // two throws.
                val orientation = if (inputs[1] as Boolean) foundation.Orientation.Vertical else foundation.Orientation.Horizontal
                val offset = inputs[0] as Float
                text.TextFieldScrollerPosition(orientation, offset)
            }

            11 -> {
                // a link with styles gets an extra range carrying its base style
                val first = response as text.AnnotatedStringRange
                val content = first.a
                // Only a LinkAnnotation whose styles object exists and has at least one of a, b, c
                // or d set gets the extra range.
                if (content is text.LinkAnnotation) {
                    val args = content.a()
                    if (args != null && (args.a != null || args.b != null || args.c != null || args.d != null)) {
                        val styles = (first.a as text.LinkAnnotation).a()
                        // Falls back to a default text.SpanStyle when the styles carry no base style.
                        val style = styles?.a ?: text.SpanStyle()
                        // The added range reuses the original's b and c bounds, so both ranges
                        // cover the same span.
                        return listOf(first, text.AnnotatedStringRange(style, first.b, first.c))
                    }
                }
                // Any other annotation, or a link without styles, comes back as a one-element
                // list.
                listOf(first)
            }

            12 -> {
                val receiver = response as semantics.SemanticsPropertyReceiver
                receiver.d(semantics.SemanticsProperties.z, Unit)
                Unit
            }

            13 -> {
                // text processing activities that this app may launch
                val context = response as Context
                // Flags 0 applies no extra filtering, so every activity that matches the action
                // and type is returned for checking.
                val activities = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                )
                // The list is sized for the full result but may end up shorter. The query's order
                // is kept.
                val filtered = ArrayList<ResolveInfo>(activities.size)
                for (i in 0 until activities.size) {
                    val info = activities[i]
                    // Activities from this app's own package are kept without the export and
                    // permission checks.
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        // A non-exported activity of another package cannot be started from here,
                        // so it is dropped.
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        // checkSelfPermission returns 0 only when the permission is granted. Any
                        // other result drops the activity.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    filtered.add(info)
                }
                filtered
            }

            // This builds a saveable state holder from a restored map.
            14 -> saveable.SaveableStateHolderImpl(response as Map<*, *>)

            // The argument is returned unchanged.
            15 -> response

            // Branches 16 to 18 pass the argument straight to a. Only 16 and 17 cast it first.
            16 -> DatabaseReference.a(response as EncodeDecodeSettingsBuilder)

            17 -> NativeDatabaseReference.a(response as EncodeDecodeSettingsBuilder)

            18 -> ServerValueSerializer.a(response)

            // Observers run while the lock is held, so a blocking observer delays every caller on
            // snapshots.SnapshotGlobals.lock. An observer that throws skips the ones after it.
            19 -> {
                // notifies every registered observer under the shared lock
                synchronized(snapshots.SnapshotGlobals.lock) {
                    // The observer list is read and walked entirely inside the lock. Each observer
                    // receives the same argument in list order.
                    val observers = snapshots.SnapshotGlobals.globalWriteObservers as List<*>
                    for (i in 0 until observers.size) {
                        // Each element is cast to a one-argument function, so a non-function
                        // element throws at that point.
                        @Suppress("UNCHECKED_CAST")
                        (observers[i] as (Any?) -> Any?).invoke(response)
                    }
                }
                Unit
            }

            20 -> {
                response as snapshots.l_2?
                Unit
            }

            21 -> {
                // JSON settings and the polymorphic serializers module
                val jsonBuilder = response as json.JsonSettingsBuilder
                // Flags a, b and c are set before the module is built. Field d is assigned last,
                // from the finished module.
                jsonBuilder.a = true
                jsonBuilder.b = true
                jsonBuilder.c = true
                // Every group below merges into this one builder, and its five parts later become
                // the settings' module.
                val moduleBuilder = b4.b_2()
                // Each serial.PolymorphicModuleBuilder groups subclasses under one base type through w. Then c merges the
                // group into the shared moduleBuilder, so a group not passed to c is never
                // registered.
                val firstPartition = serial.PolymorphicModuleBuilder(LayerValue::class)
                firstPartition.subclass(ServerValue::class, ServerValue.serializer())
                firstPartition.subclass(ServerValueBase::class, ServerValueBase.serializer())
                firstPartition.subclass(ColorValue::class, ColorValue.serializer())
                firstPartition.subclass(TrimPathShape::class, TrimPathShape.serializer())
                firstPartition.subclass(SolidLayer::class, SolidLayer.serializer())
                firstPartition.subclass(ValueNode::class, ValueNode.serializer())
                // A type name not listed above for LayerValue is decoded by branch 22.
                firstPartition.defaultDeserializer(DispatchLambda(22))
                firstPartition.buildTo(moduleBuilder)
                val scheme = serial.PolymorphicModuleBuilder(FlexPage::class)
                scheme.subclass(ButtonDefaults::class, ButtonDefaults.serializer())
                scheme.subclass(EntryContent::class, EntryContent.serializer())
                // Unknown FlexPage names go to branch 23.
                scheme.defaultDeserializer(DispatchLambda(23))
                scheme.buildTo(moduleBuilder)
                val repeatSpecialTag = serial.PolymorphicModuleBuilder(LineRun::class)
                repeatSpecialTag.subclass(Request::class, Request.serializer())
                repeatSpecialTag.subclass(Property::class, Property.serializer())
                repeatSpecialTag.subclass(TypedValue::class, TypedValue.serializer())
                repeatSpecialTag.subclass(JobContext::class, JobContext.serializer())
                repeatSpecialTag.subclass(PrivateGlyph::class, PrivateGlyph.serializer())
                repeatSpecialTag.subclass(NameSource::class, NameSource.serializer())
                repeatSpecialTag.subclass(BuiltWorks::class, BuiltWorks.serializer())
                repeatSpecialTag.subclass(BuiltSeparatorRun::class, BuiltSeparatorRun.serializer())
                repeatSpecialTag.subclass(ValidCacheRepeatSpecialTags::class, ValidCacheRepeatSpecialTags.serializer())
                repeatSpecialTag.subclass(InnermostIgnoreXisTaken::class, InnermostIgnoreXisTaken.serializer())
                repeatSpecialTag.subclass(LineBreakProta::class, LineBreakProta.serializer())
                repeatSpecialTag.subclass(SpacerRun::class, SpacerRun.serializer())
                repeatSpecialTag.subclass(GlyphRun::class, GlyphRun.serializer())
                repeatSpecialTag.subclass(BreakRun::class, BreakRun.serializer())
                // Unknown LineRun names go to branch 24.
                repeatSpecialTag.defaultDeserializer(DispatchLambda(24))
                repeatSpecialTag.buildTo(moduleBuilder)
                val uniqueSpecialTag = serial.PolymorphicModuleBuilder(ComboboxHandler::class)
                uniqueSpecialTag.subclass(OptionItem::class, OptionItem.serializer())
                uniqueSpecialTag.subclass(GroupItem::class, GroupItem.serializer())
                uniqueSpecialTag.subclass(LabelItem::class, LabelItem.serializer())
                uniqueSpecialTag.subclass(DividerItem::class, DividerItem.serializer())
                // Unknown ComboboxHandler names go to branch 25.
                uniqueSpecialTag.defaultDeserializer(DispatchLambda(25))
                uniqueSpecialTag.buildTo(moduleBuilder)
                val groupPolymorphic = serial.PolymorphicModuleBuilder(IntermediateUniqueGroups::class)
                groupPolymorphic.subclass(Printer::class, Printer.serializer())
                groupPolymorphic.subclass(OwnerInstance::class, OwnerInstance.serializer())
                groupPolymorphic.subclass(HeaderGroup::class, HeaderGroup.serializer())
                groupPolymorphic.subclass(FooterGroup::class, FooterGroup.serializer())
                groupPolymorphic.subclass(InlineGroup::class, InlineGroup.serializer())
                groupPolymorphic.subclass(NestedGroup::class, NestedGroup.serializer())
                groupPolymorphic.subclass(EmptyGroup::class, EmptyGroup.serializer())
                // Unknown IntermediateUniqueGroups names go to branch 26.
                groupPolymorphic.defaultDeserializer(DispatchLambda(26))
                groupPolymorphic.buildTo(moduleBuilder)
                // From here on, groups register no default deserializer, so this module gives
                // unknown names for these base types no fallback.
                val clickActionProvider = serial.PolymorphicModuleBuilder(GCMAsyncTask::class)
                clickActionProvider.subclass(L2EConstants::class, L2EConstants.serializer())
                clickActionProvider.subclass(TaskStart::class, TaskStart.serializer())
                clickActionProvider.subclass(TaskEnd::class, TaskEnd.serializer())
                clickActionProvider.buildTo(moduleBuilder)
                val monkey = serial.PolymorphicModuleBuilder(VisitorInfo::class)
                monkey.subclass(CurrencyCode::class, CurrencyCode.serializer())
                monkey.subclass(SecondarySegment::class, SecondarySegment.serializer())
                monkey.subclass(OShippingRate::class, OShippingRate.serializer())
                monkey.buildTo(moduleBuilder)
                val numSamples = serial.PolymorphicModuleBuilder(RomanizationTable::class)
                numSamples.subclass(SourceFormatOptions::class, SourceFormatOptions.serializer())
                numSamples.subclass(RequiredAndPermitted::class, RequiredAndPermitted.serializer())
                numSamples.subclass(OsHandler::class, OsHandler.serializer())
                numSamples.buildTo(moduleBuilder)
                val start = serial.PolymorphicModuleBuilder(Bus::class)
                start.subclass(TransformedFollowTransformAction::class, TransformedFollowTransformAction.serializer())
                start.subclass(TransformAction::class, TransformAction.serializer())
                start.subclass(FollowAction::class, FollowAction.serializer())
                start.buildTo(moduleBuilder)
                val mainItemDisplayNameProvider = serial.PolymorphicModuleBuilder(ValuesGroup::class)
                mainItemDisplayNameProvider.subclass(EventProvider::class, EventProvider.serializer())
                mainItemDisplayNameProvider.subclass(TeamDecoration::class, TeamDecoration.serializer())
                mainItemDisplayNameProvider.subclass(EventSource::class, EventSource.serializer())
                mainItemDisplayNameProvider.subclass(EventSink::class, EventSink.serializer())
                mainItemDisplayNameProvider.buildTo(moduleBuilder)
                val floatMin = serial.PolymorphicModuleBuilder(EventNames::class)
                floatMin.subclass(StatsReportEntity::class, StatsReportEntity.serializer())
                floatMin.subclass(RequestSpec::class, RequestSpec.serializer())
                floatMin.buildTo(moduleBuilder)
                // The five builder parts are passed to d_2 in order a to e, followed by false.
                // Reordering them would hand the wrong part to each parameter.
                val it = moduleBuilder.a
                val extractOfferId = moduleBuilder.b
                val matchers = moduleBuilder.c
                val resolveInto = moduleBuilder.d
                val typedProvider = moduleBuilder.e
                jsonBuilder.d = modules.d_2(
                    it,
                    extractOfferId,
                    matchers,
                    resolveInto,
                    typedProvider,
                    false
                )
                Unit
            }

            // The incoming type name is only cast and then ignored, so every unknown LayerValue
            // name decodes with the ServerValueBase serializer.
            22 -> {
                response as String?
                ServerValueBase.serializer()
            }

            23 -> {
                // Any unknown FlexPage name decodes as SerialUnits.
                response as String?
                SerialUnits.serializer()
            }

            24 -> {
                // Any unknown LineRun name decodes as QuadVector.
                response as String?
                QuadVector.serializer()
            }

            25 -> {
                // Any unknown ComboboxHandler name decodes as Defaults.
                response as String?
                Defaults.serializer()
            }

            26 -> {
                // Any unknown IntermediateUniqueGroups name decodes as EntryList.
                response as String?
                EntryList.serializer()
            }

            27 -> {
                // This appends the literal lowercase 't' to the date-time format being built.
                dates.FormatBuilders.char(response as dateformat.DateTimeFormatBuilder, 't')
                Unit
            }

            28 -> {
                // This appends the uppercase 'T' literal, the counterpart of branch 27.
                dates.FormatBuilders.char(response as dateformat.DateTimeFormatBuilder, 'T')
                Unit
            }

            else -> {
                // Every switch value above 28 lands here and only checks the argument's type.
                response as dateformat.m_2
                Unit
            }
        }
    }
}
