/*
 * Holds three untyped slots and an integer kind, and reads the slots differently per kind, so one
 * class does many small jobs. These jobs include routing tree nodes into three buckets, building a
 * transport target, registering polymorphic serializers, caching the default locale list, keeping
 * per-thread values, matching emoji against a code-point trie, logging and scheduling transport
 * uploads, dispatching IME actions and formatting deep-link requests. Each constructor fixes the
 * kind and fills the slots, and each method casts the slots to the types its own job expects. A
 * method therefore only works on an instance built by the matching constructor. Instances also
 * build one another: get with an unlisted kind creates a kind-12 holder whose slots match what
 * scheduleUpload reads, and the kind-20 constructor calls findEmojiMatch on itself.
 */
package app.compose.lambda

import actions.ScopedAction
import android.content.Context
import android.net.Uri
import android.os.LocaleList
import android.view.View
import codes.PriorityCodes
import collection.ItemSet
import collection.MultiMap
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import emoji.EmojiEntry
import emoji.GlyphChecker
import emoji.MatchCollector
import emoji.MatchState
import emoji.PaintGlyphChecker
import emoji.TrieNode
import events.EventEnvelope
import events.EventPriority
import events.PayloadEncoding
import focus.FocusController
import focus.FocusControllerImpl
import func.Callback
import func.ProviderFunction
import graphics.CanvasTarget
import inject.ValueSource
import input.KeyboardHandle
import input.KeyboardHandleImpl
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import locale.LocaleEntry
import locale.LocaleSet
import logging.LogHelper
import provide.InstanceSource
import registry.RegistryBuilder
import render.DrawScopeHost
import scheduling.DefaultEventScheduler
import scheduling.EventScheduler
import serial.SerializationError
import snapshot.MainThread
import snapshot.ThreadIds
import snapshot.ThreadMap
import state.ObservableValue
import storage.EventStorage
import storage.SqlEventStorage
import support.ValueBox
import sync.LockObject
import tasks.TaskRegistry
import text.SpanCollector
import textstate.ValueCell
import transport.EncodedPayload
import transport.EventBuilder
import transport.EventRuntime
import transport.TransportTarget
import tree.InvalidationKind
import tree.NodeSet
import tree.TreeNode
import units.DensityInfo
import units.Direction
import scheduling.PriorityConfig
import scheduling.JobFlag
import scheduling.SchedulerSettings
import upload.WorkScheduler
import util.NodeBucket
import wiring.WorkSchedulerProvider

import java.nio.ByteBuffer
import java.util.WeakHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference

@Suppress("UNCHECKED_CAST")
class ComponentHolder : InstanceSource, OnCompleteListener<Any?> {
    /**
     * Selects the slot layout; get and toString branch on it, while the other methods assume a
     * kind and simply cast the slots.
     */
    @JvmField
    val kind: Int

    /**
     * First slot; its type depends on kind, for example a backend name for build, a per-thread map
     * reference for kind 1, or a KeyboardHandle for kind 0.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second slot; for kind 1 it is the lock object setValue synchronizes on, and for kind 16 it
     * is the list of queued subclasses.
     */
    @JvmField
    var second: Any? = null

    /**
     * Third slot; for kind 1 it holds the main thread's value, and for kind 13 it holds the
     * DrawScopeHost whose params the setters change.
     */
    @JvmField
    var third: Any? = null

    /**
     * Fills all slots directly; callers must pass values whose types match what that kind's
     * methods cast them to.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Routes a node into the buckets by invalidation ordinal: 0 adds it to first and third, 1 to
     * second and third, 2 to third if the node has a secondaryRoot and otherwise to first, 3 to
     * third if it has one and otherwise to second. For example, a node with no secondaryRoot and
     * ordinal 3 lands only in the second bucket. Any other ordinal throws.
     */
    fun dispatch(node: TreeNode, invalidation: InvalidationKind) {
        val firstBucket = first as NodeBucket
        val secondBucket = second as NodeBucket
        val thirdBucket = third as NodeBucket
        val ordinal = invalidation.ordinal
        when(ordinal){
            0 -> {
                firstBucket.add(node)
                thirdBucket.add(node)
            }

            1 -> {
                secondBucket.add(node)
                thirdBucket.add(node)
            }

            2 -> {
                if (node.secondaryRoot != null) {
                    thirdBucket.add(node)
                } else {
                    firstBucket.add(node)
                }
            }

            3 -> {
                if (node.secondaryRoot != null) {
                    thirdBucket.add(node)
                } else {
                    secondBucket.add(node)
                }
            }
            else -> throw androidx.fragment.app.NoWhenBranchMatchedException()
        }
    }

    /**
     * Validates before constructing: backendName (first) and priority (third) are required, while
     * extras (second) may be null. With both missing, the message is "Missing required properties:
     * backendName priority", because each missing name is appended with a leading space.
     */
    fun build(): TransportTarget {
        var missing = if (first as String? == null) " backendName" else ""
        if (third as EventPriority? == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return TransportTarget(first as String, second as ByteArray?, third as EventPriority)
    }

    /**
     * Copies the subclass pairs gathered by registerSubclass into the registry's per-base-class
     * maps, keyed both by class and by serial name. It then installs the default provider from
     * setDefaultDeserializerProvider, if one was set.
     */
    fun registerSerializers(registry: RegistryBuilder) {
        val baseClass = first as ClassReference
        val subclasses = second as ArrayList<Pair<Any?, Any?>>

        for (item in subclasses) {
            val subclass = item.first as KClass<*>
            val serializer = item.second as KSerializer<*>
            val descriptor = serializer.descriptor
            val serialName = descriptor.serialName
            // The per-base-class maps are created on first use, so a base class with no prior
            // registrations starts with empty maps.
            val serializers = (registry.classSerializers as HashMap<Any?, Any?>)
                .getOrPut(baseClass) { HashMap<Any?, Any?>() } as MutableMap<Any?, Any?>
            val names = (registry.nameSerializers as HashMap<Any?, Any?>)
                .getOrPut(baseClass) { HashMap<Any?, Any?>() } as MutableMap<Any?, Any?>
            // Registering the identical serializer for a class again passes; only a different
            // serializer for the same class is rejected.
            val byClass = serializers[subclass] as KSerializer<*>?
            if (byClass != null && byClass != serializer) {
                throw SerializationError("Serializer for $subclass already registered in the scope of $baseClass", 3)
            }
            // A name clash with a different serializer is reported in one of two ways: if some
            // class in this scope owns the clashing serializer, both classes are named; otherwise
            // the name has no class and an IllegalStateException is thrown.
            val byName = names[serialName] as KSerializer<*>?
            if (byName != null && byName != serializer) {
                val oldClass = serializers.entries.find { it.value === byName }?.key as KClass<*>?
                if (oldClass != null) {
                    throw IllegalArgumentException("Multiple polymorphic serializers in a scope of '$baseClass' have the same serial name '$serialName': $serializer for '$subclass' and $byName for '$oldClass'")
                }
                throw IllegalStateException("Name $serialName is registered in the module but no Kotlin class is associated with it.")
            }
            // Both maps are written only after both checks pass, so a failing pair leaves earlier
            // pairs registered and itself absent.
            serializers[subclass] = serializer
            names[serialName] = serializer
        }

        // The default provider is optional; a different provider already registered for the base
        // class fails the require, while the same one is accepted again.
        val value = third as ProviderFunction?
        if (value != null) {
            val defaultProviders = registry.defaultDeserializers as HashMap<Any?, Any?>
            val other = defaultProviders[baseClass] as ProviderFunction?
            require(other == null || other == value) {
                "Default deserializers provider for $baseClass is already registered: $other"
            }
            defaultProviders[baseClass] = value
        }
    }

    /**
     * True only when the node has a secondaryRoot and is already in the first or second bucket; a
     * node without a secondaryRoot is never skippable.
     */
    fun isSkippable(node: TreeNode): Boolean {
        val noRoot = node.secondaryRoot == null
        val queued = ((first as NodeBucket).items as NodeSet).contains(node) ||
            ((second as NodeBucket).items as NodeSet).contains(node)
        return !noRoot && queued
    }

    /**
     * Accepts a provider only once; a second call fails the require and leaves the first provider
     * in place.
     */
    fun setDefaultDeserializerProvider(provider: ProviderFunction) {
        require(third == null){ "Default deserializer provider is already registered for class $first: $third" }
        third = provider
    }

    /**
     * This and the setters below assume a kind-13 instance whose third slot is the DrawScopeHost.
     */
    fun getConfig(): CanvasTarget {
        return (third as DrawScopeHost).params.canvas
    }

    fun setConfig(canvas: CanvasTarget) {
        (third as DrawScopeHost).params.canvas = canvas
    }

    fun setOptions(density: DensityInfo) {
        (third as DrawScopeHost).params.density = density
    }

    /**
     * Caches a LocaleSet built from the default LocaleList, keyed by the identity of that list:
     * first holds the list last seen and second the set built from it. Because the comparison uses
     * !==, a new list object rebuilds the set even when its contents are equal.
     */
    fun getLocaleList(): LocaleSet {
        val locales = LocaleList.getDefault()

        // The lock in third comes from the kind-19 constructor; holding it keeps first and second
        // updated together.
        return synchronized(third as LockObject) {
            val cached = second as LocaleSet?

            // Rebuild only when the default locale list object has changed
            if (cached == null || locales !== first as LocaleList?) {
                val length = locales.size()
                val result = ArrayList<LocaleEntry>(length)

                // Each platform locale is wrapped in index order, so the set keeps the default
                // list's order.
                for (index in 0 until length) {
                    result.add(LocaleEntry(locales[index]))
                }

                val created = LocaleSet(result)
                first = locales
                second = created

                created
            } else {
                cached
            }
        }
    }

    fun setLimits(direction: Direction) {
        (third as DrawScopeHost).params.direction = direction
    }

    fun setDuration(size: Long) {
        (third as DrawScopeHost).params.size = size
    }

    /**
     * Kind 1 returns the calling thread's value, and kind 7 assembles an EventRuntime from
     * providers. Every other kind creates a new kind-12 holder from a context, event storage and
     * scheduler settings.
     */
    override fun get(): Any? {
        return when (kind) {
            1 -> {
                val threadId = ThreadIds.currentThreadId()
                // The main thread's value lives in third, so it is read without touching the map.
                // Other threads search the map in the atomic reference without locking, and get
                // null if they never set a value.
                if (threadId == MainThread.id) {
                    third
                } else {
                    val map = (first as AtomicReference<Any?>).get() as ThreadMap
                    val index = map.find(threadId)
                    if(index >= 0) map.values[index]
                    else null
                }
            }

            7 -> {
                // New wall-time and uptime clocks are created on each call, while the scheduler,
                // work scheduler and value box come from the providers in the slots.
                EventRuntime(
                    com.google.android.datatransport.runtime.time.WallTimeClock(),
                    com.google.android.datatransport.runtime.time.UptimeClock(),
                    (first as InstanceSource).get() as EventScheduler,
                    (second as WorkSchedulerProvider).get() as WorkScheduler,
                    (third as ValueBox).get() as ValueBox
                )
            }
            else -> {
                // The new holder's slots line up with scheduleUpload: first is the Context, second
                // the storage it reads as SqlEventStorage, and third the SchedulerSettings.
                ComponentHolder(
                    (first as ValueSource).get() as Context,
                    (second as ValueSource).get() as EventStorage,
                    (third as InstanceSource).get() as SchedulerSettings,
                    12
                )
            }
        }
    }

    fun setValue(value: Any?) {
        val threadId = ThreadIds.currentThreadId()

        if (threadId == MainThread.id) {
            third = value
            return
        }

        // Writers from other threads are serialized on the lock in second, so two threads adding
        // entries cannot both replace the map and lose one; readers in get do not take this lock.
        synchronized(second!!) {
            val current = (first as AtomicReference<Any?>).get() as ThreadMap
            val index = current.find(threadId)

            // An existing entry is overwritten in place, while a thread new to the map gets a map
            // built by with, which is then published through the atomic reference.
            if(index >= 0) {
                current.values[index] = value
            } else {
                val updated = current.with(value, threadId)
                (first as AtomicReference<Any?>).set(updated)
            }
        }
    }

    fun getDuration(): Long {
        return (third as DrawScopeHost).params.size
    }

    /**
     * Reports whether the paint can draw the text of [start, end) and caches the answer in the
     * entry's glyphState. In the low two bits, 0 means unchecked, 1 no glyph and 2 glyph present;
     * bit 4 is kept across the update. For example, a state of 4 with hasGlyph true becomes 6, and
     * 6 and 3 is 2, so the result is true; later calls skip the paint query.
     */
    fun checkGlyph(sequence: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean {
        var index = start
        if ((entry.glyphState and 3) == 0) {
            val checker = third as GlyphChecker
            val metadata = entry.metadata()
            val offset = metadata.offsetOf(8)
            if (offset != 0) {
                (metadata.buffer as ByteBuffer).getShort(offset + metadata.position)
            }
            val paintChecker = checker as PaintGlyphChecker
            val builders = PaintGlyphChecker.BUILDER
            // The builder is created on first use and cleared before each use, so text from an
            // earlier call never leaks in.
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            // Copies chars rather than code points, so surrogate pairs inside the range are copied
            // intact.
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val paint = paintChecker.paint
            val text = builder.toString()
            val hasGlyph = paint.hasGlyph(text)
            val kept = entry.glyphState and 4
            entry.glyphState = if (hasGlyph) {
                kept or 2
            } else {
                kept or 1
            }
        }
        return (entry.glyphState and 3) == 2
    }

    /**
     * Returns second, or throws UninitializedPropertyAccessException when it was never set.
     */
    fun getKeyboardActions(): ImeActionHandlers {
        return second as ImeActionHandlers?
            ?: throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
    }

    /**
     * Returns true when at least one of the three buckets holds a node, and false only when all
     * three are empty.
     */
    fun isEmptyAll(): Boolean {
        return !(((first as NodeBucket).items as NodeSet).isEmpty() &&
            ((third as NodeBucket).items as NodeSet).isEmpty() &&
            ((second as NodeBucket).items as NodeSet).isEmpty())
    }

    /**
     * Compares the cell's current value by identity with the value captured at construction. If
     * the value is unchanged, the answer comes from the parent chain, so a change anywhere up the
     * chain reports true; with no parent and no change, the result is false.
     */
    fun hasChanged(): Boolean {
        if ((first as ObservableValue).getValue() === third) {
            val parent = second as ComponentHolder?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * Walks a trie of code points and reports each emoji sequence to the collector until
     * maxViewCount matches are reported, the collector returns false, or the range ends; it then
     * returns collector.getResult(). Unless replaceAll is set, matches the paint already renders
     * are skipped without being counted.
     */
    fun findEmojiMatch(sequence: CharSequence, start: Int, end: Int, maxViewCount: Int, replaceAll: Boolean, collector: MatchCollector): Any? {
        val state = MatchState((second as ValueBox).root as TrieNode)
        var position = start
        // The first code point is read before any range check, so start must index a character of
        // sequence.
        var codePoint = Character.codePointAt(sequence, position)
        var matches = 0
        var keepGoing = true

        outer@ while (true) {
            // Each pass of the outer loop starts a new candidate span at the current position.
            val spanStart = position
            while (position < end && matches < maxViewCount && keepGoing) {
                val children = state.node.children
                val child = if (children == null) null else children.get(codePoint) as TrieNode?
                val action: Int
                // Outside a match, a code point with no child cannot start a sequence, while one
                // with a child starts a match at depth 1.
                if (state.state != 2) {
                    if (child == null) {
                        state.reset()
                        action = 1
                    } else {
                        state.state = 2
                        state.node = child
                        state.depth = 1
                        action = 2
                    }
                } else if (child != null) {
                    state.node = child
                    state.depth++
                    action = 2
                } else if (codePoint == 65038) {
                    // U+FE0E, the text variation selector
                    state.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    // A match is in progress and this code point does not extend it. If the node
                    // reached ends an entry, the span before this code point is a match, though a
                    // single code point also needs canEndHere.
                    val current = state.node
                    if (current.entry != null) {
                        if (state.depth == 1) {
                            if (!state.canEndHere()) {
                                state.reset()
                                action = 1
                            } else {
                                state.matched = state.node
                                state.reset()
                                action = 3
                            }
                        } else {
                            state.matched = current
                            state.reset()
                            action = 3
                        }
                    } else {
                        state.reset()
                        action = 1
                    }
                } else {
                    // U+FE0F, the emoji variation selector
                    action = 2
                }

                // Keep track of the last codepoint on each iteration.
                state.lastCodePoint = codePoint
                // Action 1 abandons the span, action 2 consumes the code point and continues, and
                // action 3 reports a completed match.
                when (action) {
                    // Restarting just past the span start lets a sequence that begins inside the
                    // abandoned span still be found; if a surrogate pair opens the span, the
                    // restart is two chars later.
                    1 -> {
                        // No match: restart one codepoint after the span start
                        position = Character.charCount(Character.codePointAt(sequence, spanStart)) + spanStart
                        if (position < end) {
                            codePoint = Character.codePointAt(sequence, position)
                        }
                        continue@outer
                    }
                    2 -> {
                        // Advances by the consumed code point's char count: 1 for BMP characters
                        // and 2 for supplementary ones such as most emoji.
                        position += Character.charCount(codePoint)
                        if (position < end) {
                            codePoint = Character.codePointAt(sequence, position)
                        }
                    }
                    // Position is not advanced here, so the code point that ended the match opens
                    // the next span. A match skipped because its glyph already renders does not
                    // count toward maxViewCount, and the collector's return value decides whether
                    // scanning goes on.
                    3 -> {
                        if (!replaceAll && checkGlyph(sequence, spanStart, position, state.matched.entry)) {
                            continue@outer
                        }
                        keepGoing = collector.accept(sequence, spanStart, position, state.matched.entry)
                        matches++
                        continue@outer
                    }
                }
            }

            // A match may still be pending when the end of the range is reached
            if (state.state == 2 && state.node.entry != null && (state.depth > 1 || state.canEndHere()) &&
                matches < maxViewCount && keepGoing &&
                (replaceAll || !checkGlyph(sequence, spanStart, position, state.node.entry))
            ) {
                // Reports a match still in progress at the end of the range, under the same depth,
                // canEndHere, limit and glyph rules as inside the loop; the collector's return
                // value no longer matters here.
                collector.accept(sequence, spanStart, position, state.node.entry)
            }
            return collector.getResult()
        }
    }

    /**
     * Wraps the envelope's messaging extension as an encoded event and hands it to the runtime
     * scheduler's executor. The event is sent to a copy of the stored target that keeps the
     * backend name and extras but has priority DEFAULT. It is stamped with the runtime's
     * wall-clock and uptime readings.
     */
    fun logClientEvent(envelope: EventEnvelope) {
        val callback = androidx.work.TransportScheduleCallback(11)

        val runtime = third as EventRuntime
        val target = first as TransportTarget
        val encoding = second as PayloadEncoding
        val scheduler = runtime.scheduler

        val targetBuilder = TransportTarget.builder()
        targetBuilder.setBackendName(target.backendName)
        targetBuilder.third = EventPriority.DEFAULT
        targetBuilder.second = target.extras
        val newTarget = targetBuilder.build()

        val event = EventBuilder()
        event.metadata = HashMap<Any?, Any?>()
        event.eventMillis = runtime.eventClock.getTime()
        event.uptimeMillis = runtime.uptimeClock.getTime()
        event.transportName = "FCM_CLIENT_EVENT_LOGGING"
        event.payload = EncodedPayload(encoding, (envelope.payload as MessagingClientEventExtension).toByteArray())
        event.code = null
        val builtEvent = event.build()

        // The scheduler must be a DefaultEventScheduler, since its executor runs the scheduling
        // task.
        val executorScheduler = scheduler as DefaultEventScheduler
        executorScheduler.executor.execute(androidx.work.impl.ScheduleEventTask(executorScheduler, newTarget, callback, builtEvent))
    }

    /**
     * Rejects null with NullPointerException, so build never receives a null name through this
     * setter.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        first = backendName
    }

    /**
     * Accepts action codes 0 through 7 and throws for any other code; codes 2 to 7 first require
     * second to be set, through getKeyboardActions. Codes 6 and 5 move focus through the
     * controller in third with arguments 1 and 2, and 7 hides the keyboard if first holds one.
     * These return true when they act, and every other path returns false.
     */
    fun onImeAction(iAction: Int): Boolean {
        when (iAction) {
            7, 2, 6, 5, 3, 4 -> {
                getKeyboardActions()
            }

            1, 0 -> {}

            else -> throw IllegalStateException("invalid ImeAction")
        }

        when (iAction) {
            6 -> {
                val focusManager = third as FocusController?
                    ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
                (focusManager as FocusControllerImpl).moveFocus(1)
                return true
            }
            5 -> {
                val focusManager = third as FocusController?
                    ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
                (focusManager as FocusControllerImpl).moveFocus(2)
                return true
            }
            7 -> {
                val keyboardAction = first as KeyboardHandle?
                if (keyboardAction != null) {
                    (keyboardAction as KeyboardHandleImpl).hide()
                    return true
                }
            }
        }

        return false
    }

    /**
     * Removes the callback in third from the list stored under key second in the MultiMap. The
     * list is written back only while it still has entries, and a missing key does nothing.
     */
    fun removeDeserializer() {
        val multiMap = first as MultiMap
        val key = second as String
        val entries = multiMap.lookup(key) as MutableList<Any?>?
        entries?.remove(third as Callback?)
        if (!entries.isNullOrEmpty()) multiMap.store(key, entries)
    }

    /**
     * Schedules a JobScheduler job for the upload service for one transport target. The job id is
     * derived from the target, so the same target always maps to the same id. The delay comes from
     * the settings' policy for the priority, the attempt number and the backend's next_request_ms.
     */
    fun scheduleUpload(target: TransportTarget, attemptNumber: Int, force: Boolean) {
        val policy = third as SchedulerSettings
        val appContext = first as android.content.Context
        val name = android.content.ComponentName(appContext, com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService::class.java)
        val service = appContext.getSystemService("jobscheduler") as android.app.job.JobScheduler
        val backendName = target.backendName
        // The job id is a checksum over the package name, backend, priority and extras
        val adler32 = java.util.zip.Adler32()
        val bytes = appContext.getPackageName().toByteArray(java.nio.charset.Charset.forName("UTF-8"))
        adler32.update(bytes)
        adler32.update(backendName.toByteArray(charset("UTF-8")))
        val priority = target.priority
        // The priority enters the checksum as its 4-byte big-endian code.
        adler32.update(java.nio.ByteBuffer.allocate(4).putInt(PriorityCodes.codeOf(priority)).array())
        val extras = target.extras
        if (extras != null) {
            adler32.update(extras)
        }

        val value = adler32.value
        // Adler32 yields an unsigned 32-bit value in a Long; toInt keeps the low 32 bits, so the
        // id can be negative.
        val jobId = value.toInt()
        // Unless forced, a pending job with this id whose stored attemptNumber is at least the
        // requested one makes the call a no-op. The loop stops at the first job with this id
        // either way.
        if (!force) {
            val pendingJobs = service.getAllPendingJobs()
            for (jobInfo in pendingJobs) {
                val pendingAttempt = jobInfo.getExtras().getInt("attemptNumber")
                if (jobInfo.getId() == jobId) {
                    if (pendingAttempt >= attemptNumber) {
                        LogHelper.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", *arrayOf<Any?>(target))
                        return
                    }
                    break
                }
            }
        }

        val blockingDb = (second as SqlEventStorage).database()
        val cursor = blockingDb.rawQuery(
            "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
            arrayOf<String>(backendName, PriorityCodes.codeOf(priority).toString())
        )
        // Defaults to 0 when the table has no row for this backend and priority; the cursor is
        // closed even if reading fails.
        var nextRequestMs: Long = 0L
        try {
            if (cursor.moveToNext()) {
                nextRequestMs = cursor.getLong(0)
            }
        } finally {
            cursor.close()
        }

        val addBuilder = android.app.job.JobInfo.Builder(jobId, name)
        val minimumLatency = policy.delayFor(priority, nextRequestMs, attemptNumber)
        addBuilder.setMinimumLatency(minimumLatency)
        val flags = (policy.configs[priority] as PriorityConfig).flags
        // Network types 2 and 1 are JobInfo's unmetered and any-network requirements.
        if (flags.contains(JobFlag.NETWORK_UNMETERED)) {
            addBuilder.setRequiredNetworkType(2)
        } else {
            addBuilder.setRequiredNetworkType(1)
        }

        if (flags.contains(JobFlag.DEVICE_CHARGING)) {
            addBuilder.setRequiresCharging(true)
        }
        if (flags.contains(JobFlag.DEVICE_IDLE)) {
            addBuilder.setRequiresDeviceIdle(true)
        }
        // The bundle records attemptNumber, which the pending-job check above reads back on later
        // calls, along with the backend name, the priority code and the extras as default Base64.
        val persistableBundle = android.os.PersistableBundle()
        persistableBundle.putInt("attemptNumber", attemptNumber)
        persistableBundle.putString("backendName", backendName)
        persistableBundle.putInt("priority", PriorityCodes.codeOf(priority))
        if (extras != null) {
            persistableBundle.putString("extras", android.util.Base64.encodeToString(extras, 0))
        }
        addBuilder.setExtras(persistableBundle)

        // delayFor is evaluated again for the log line, and the message is formatted only when
        // debug level (3) is loggable for the tag.
        val logArgs = arrayOf<Any?>(target, jobId, policy.delayFor(priority, nextRequestMs, attemptNumber), nextRequestMs, attemptNumber)
        val prefix = LogHelper.tagFor("JobInfoScheduler")
        if (android.util.Log.isLoggable(prefix, 3)) {
            android.util.Log.d(
                prefix,
                String.format(
                    "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    *logArgs
                )
            )
        }

        service.schedule(addBuilder.build())
    }

    /**
     * Removes the task's key from the registry's pending map under that map's lock, then cancels
     * the scheduled future without interrupting it if it is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        val registry = first as TaskRegistry
        val key = second as String
        val future = third as ScheduledFuture<*>

        synchronized(registry.pending) {
            registry.pending.remove(key)
        }

        future.cancel(false)
    }

    /**
     * Kind 10 formats as a deep-link request that lists only the non-null parts, for example
     * "NavDeepLinkRequest{ uri=... mimetype=... }" when no action is set; other kinds use
     * Any.toString.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> {
                val mimeType = third as String?
                val action = second as String?
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                builder.append(" }").toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Only queues the pair; nothing reaches a registry until registerSerializers runs.
     */
    fun registerSubclass(subclass: ClassReference, serializer: KSerializer<*>) {
        (second as ArrayList<Any?>).add(Pair(subclass, serializer))
    }

    /**
     * Kind 16 starts with an empty subclass list and a null third slot, which
     * setDefaultDeserializerProvider requires.
     */
    constructor(baseClass: ClassReference) {
        kind = 16
        first = baseClass
        second = ArrayList<Any?>()
    }

    /**
     * Kind 5 leaves all slots null. Any unlisted kind, including 1, gets the per-thread layout: an
     * atomic reference to the empty thread map in first and a lock object in second.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {}
            // Kind 8 gives dispatch, isSkippable and isEmptyAll their three buckets.
            8 -> {
                first = NodeBucket(4)
                second = NodeBucket(4)
                third = NodeBucket(4)
            }
            14 -> first = ItemSet(8)
            // Kind 19 needs only the lock, because getLocaleList fills first and second on demand.
            19 -> third = LockObject(19)
            21 -> first = MultiMap()
            23 -> {
                first = WeakHashMap<Any?, Any?>()
                second = WeakHashMap<Any?, Any?>()
                third = WeakHashMap<Any?, Any?>()
            }
            else -> {
                first = AtomicReference<Any?>(ThreadIds.EMPTY)
                second = Any()
            }
        }
    }

    /**
     * Kind 0 keeps only the keyboard handle that action 7 in onImeAction hides; second and third
     * stay null.
     */
    constructor(keyboard: KeyboardHandle) {
        kind = 0
        first = keyboard
    }

    constructor(target: TransportTarget, encoding: PayloadEncoding, callback: androidx.work.TransportScheduleCallback, runtime: EventRuntime) {
        kind = 6
        first = target
        second = encoding
        third = runtime
    }

    constructor(
        view: View
    ) {
        kind = 17
        first = view
        // The lazy value uses LazyThreadSafetyMode.NONE, so it must only be read from one thread.
        second = lazy(LazyThreadSafetyMode.NONE, androidx.room.InitializerLambda(view, 16))
        third = NodeBucket(view)
    }

    /**
     * Third is set before first is built, so the holder passed to ScopedAction already carries its
     * host.
     */
    constructor(host: DrawScopeHost) {
        kind = 13
        third = host
        first = ScopedAction(this, 13)
    }

    /**
     * Kind 20 holds the lock, trie root and glyph checker used by findEmojiMatch and checkGlyph.
     * Second must be set before the loop, because each code-point array in set is matched against
     * the trie here. The match uses replaceAll true, so checkGlyph is not consulted, and allows at
     * most one match per string.
     */
    constructor(root: ValueBox, lock: LockObject, checker: PaintGlyphChecker, set: Set<*>) {
        kind = 20
        first = lock
        second = root
        third = checker
        if (!set.isEmpty()) {
            for (codePoints in set as Set<IntArray>) {
                val text = String(codePoints, 0, codePoints.size)
                val spans = SpanCollector(text, 2)
                findEmojiMatch(text, 0, text.length, 1, true, spans)
            }
        }
    }

    /**
     * Captures the cell's value now, so hasChanged later reports whether the cell has moved on
     * from this snapshot or whether any parent has.
     */
    constructor(cell: ValueCell, parent: ComponentHolder?) {
        kind = 22
        first = cell
        second = parent
        third = cell.value
    }
}
