// ArcSpline, Animations and VectorizedFloatAnimationSpec's Animations constructor are internal to
// compose-animation-core; DescriptorSchemaCache is internal to kotlinx-serialization-json.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.animation

import android.content.Context
import android.graphics.Region
import android.os.Build
import android.os.Parcel
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import common.Operations
import compat.VersionedImpl
import descriptors.TypeDescriptor
import app.compose.lambda.ComponentHolder
import app.compose.lambda.size
import app.compose.lambda.transform
import app.compose.lambda.updateSize
import events.EventBatch
import format.Expectation
import graphics.Checks
import holders.FixedState
import app.text.StyleHolder
import provide.InstanceSource
import inject.InstanceHolder
import layout.CoordinateSpace
import motion.ArcSegment
import motion.FloatSpec
import motion.FloatSpring
import motion.MotionVector
import motion.SpecLookup
import motion.VectorSpec
import nodes.NodeEntry
import pointer.PointerChange
import pointer.PointerHistory
import pointer.PointerSample
import providers.ObjectProvider
import schema.CacheKey
import app.flow3.BodyFactory
import script.Blocks
import app.flow3.EvalContext
import search.BinarySearch
import sparse.LongSparseMap
import sparse.SparseDefaults
import specs.SpecWrapper
import specs.durationNanos
import specs.endVelocity
import specs.valueAt
import specs.velocityAt
import springs.VectorSpring
import startup.LoadManager
import state.ReadableValue
import state.StateHandle
import state.States
import storage.SchemaHelper
import units.UnitType
import units.UnitValue
import vectors.ObjectVector
import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReadWriteLock

/**
 * Holder whose behaviour depends on [kind]; [value] keeps the kind-specific state.
 */
open class TypedHolder : BodyFactory, com.google.android.gms.common.internal.e_2, InstanceSource, Expectation,
    VectorSpec, SpecLookup {
    /**
     * Chosen once per constructor and read by `get` and the kind-specific constructors to pick
     * what `value` holds. The other methods assume a matching kind through their casts.
     */
    val kind: Int
    /**
     * Its type depends on `kind`. Each method casts it to the type it expects and fails with a
     * cast exception on a mismatch.
     */
    var value: Any? = null

    /**
     * The flag is ignored and `value` stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores `value` as given. `ScriptCompiler` uses this form with kind 0 to wrap a `ScriptBody`,
     * which `execute` later runs.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(str: String, kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 17 treats the string as Base64 with default flags and unmarshalls the bytes
            // into a fresh `Parcel`.
            17 -> {
                value = Parcel.obtain()
                val decoded = Base64.decode(str, 0)
                val parcelObj = value as Parcel
                parcelObj.unmarshall(decoded, 0, decoded.size)
                // Rewinds to the start so `readPackedLong` and `readUnitValue` read from the first
                // byte. Without the rewind, reads would begin after the unmarshalled data.
                parcelObj.setDataPosition(0)
            }
            else -> {
                value = str
            }
        }
    }

    /**
     * Builds the default state for a kind. For example, kind 16 gets the map that `lookup` reads,
     * kind 23 the sparse map that `mergeRecords` updates, and any unlisted kind a mutable `false`
     * state.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                value = Region()
            }
            16 -> {
                value = ConcurrentHashMap<Any, Any>(16)
            }
            19 -> {
                // The implementation variant depends on whether the device runs API level 28 or
                // newer.
                value = if (Build.VERSION.SDK_INT >= 28) {
                    VersionedImpl(10)
                } else {
                    VersionedImpl(11)
                }
            }
            21 -> {
                val arrayData = ObjectVector(arrayOfNulls<NodeEntry>(16))
                value = arrayData
            }
            23 -> {
                value = LongSparseMap(10)
            }
            else -> {
                value = States.mutableValueOf(false)
            }
        }
    }

    /**
     * Kind 11 wraps a spring in `SpecWrapper`, which the duration, value and velocity methods then
     * read. Without a base vector, it falls back to a kind-10 holder built from the same two
     * floats.
     */
    constructor(x: Float, y: Float, base: MotionVector?) {
        kind = 11
        val p5: SpecLookup = if (base != null) VectorSpring(x, y, base) else TypedHolder(x, y)
        value = SpecWrapper(p5)
    }

    constructor(x: Float, y: Float) {
        kind = 10
        // Kind 10 holds a single float spring. `get(i)` returns it for every index.
        value = FloatSpring(x, y, 0.01f)
    }

    /**
     * Builds one row of arc segments per pair of consecutive time points;
     * [keys] selects the mode of each row, mode 3 alternating between 1 and 2.
     */
    constructor(keys: IntArray, times: FloatArray, values: Array<FloatArray>) {
        kind = 9
        // There is one row per interval between consecutive times, so `values` needs at least
        // `times.size` rows and `keys` at least `times.size - 1` entries. Three times give two
        // rows.
        val size = times.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(size)
        var prevCType = 1
        var edgeType = 1
        for (i in 0 until size) {
            when (keys[i]) {
                0 -> {
                    // Key 0 sets edge type 3 but leaves `prevCType` alone, so a later key 3 still
                    // alternates from the last 1 or 2. Keys outside 0 to 5 keep the previous edge
                    // type.
                    edgeType = 3
                }
                1 -> {
                    prevCType = 1
                    edgeType = prevCType
                }
                2 -> {
                    prevCType = 2
                    edgeType = prevCType
                }
                3 -> {
                    // Starting from 1, successive key-3 rows give 2, 1, 2 and so on.
                    prevCType = if (prevCType != 1) 1 else 2
                    edgeType = prevCType
                }
                4 -> {
                    edgeType = 4
                }
                5 -> {
                    edgeType = 5
                }
            }
            val ptsStart = values[i]
            val i2 = i + 1
            val ptsEnd = values[i2]
            val t0 = times[i]
            val t1 = times[i2]
            val coordCount = ptsStart.size
            // Each segment takes one pair of consecutive coordinates. For example, 4 coordinates
            // give 2 segments from indices (0,1) and (2,3), each spanning `t0` to `t1` between the
            // start and end points.
            val controlCount = (coordCount / 2) + (coordCount % 2)
            val controls = arrayOfNulls<ArcSegment>(controlCount)
            for (j in 0 until controlCount) {
                val idx = j * 2
                controls[j] = ArcSegment(edgeType, t0, t1, ptsStart[idx], ptsStart[idx + 1], ptsEnd[idx], ptsEnd[idx + 1])
            }
            segments[i] = controls
        }
        value = segments
    }

    override fun isInfinite(): Boolean {
        // Only the cast is checked, so a non-kind-11 holder fails here.
        value as SpecWrapper
        return false
    }

    override fun durationNanos(start: MotionVector, end: MotionVector, velocity: MotionVector): Long {
        return (value as SpecWrapper).durationNanos(start, end, velocity)
    }

    override fun describe(): String {
        // Kind must hold a string, as the string constructor stores for any kind except 17.
        return "expected '${value as String}'"
    }

    override suspend fun execute(context: EvalContext): Any? {
        // Runs the compiled block stored by `ScriptCompiler` as a script block task in the given
        // evaluation context.
        return Blocks.runBlock(context, null, false, true, false, ScriptBlockTask(value as ScriptBody, 0))
    }

    fun requireHandle() {
        value as StateHandle
    }

    /** Reads a packed long and bumps its low six-bit tag when that tag is 16 or more. */
    fun readPackedLong(): Long {
        val native = (value as Parcel).readLong()
        // The low six bits form a tag. Tags below 16 pass through unchanged, while tags of 16 or
        // more increase by one and keep the upper bits. For example, a tag of 18 becomes 19, and a
        // tag of 63 becomes 64, which sets bit 6.
        val low = 0x3fL and native
        return if (low < 16L) {
            native
        } else {
            (native and 0x3fL.inv()) or (low + 1L)
        }
    }

    fun readUnitValue(): Long {
        val source = value as Parcel
        val sourceType = source.readByte().toInt()
        // Byte 1 selects the preference 1 shl 32 and byte 2 selects 2 shl 32. Any other byte
        // selects 0.
        val preference = when (sourceType) {
            1 -> {
                4294967296L
            }
            2 -> {
                8589934592L
            }
            else -> {
                0L
            }
        }
        // When the preference matches 0, the result is unspecified and the float that follows is
        // not consumed, so the parcel position then differs from the other branches.
        return if (UnitType.isSame(preference, 0L)) {
            UnitValue.UNSPECIFIED
        } else {
            Operations.packUnit(source.readFloat(), preference)
        }
    }

    override fun get(): Any {
        return when (kind) {
            2 -> {
                val context = (value as InstanceHolder).instance as Context
                // Kind 2 builds a component holder from the context held by an instance holder.
                // Every other kind expects an object provider and builds a schema helper for that
                // context.
                ComponentHolder(context, androidx.lifecycle.MergedCallbacks(27), androidx.lifecycle.MergedCallbacks(26), 9)
            }
            else -> {
                val context = (value as ObjectProvider).get() as Context
                SchemaHelper(SchemaHelper.SCHEMA_VERSION, context, "com.google.android.datatransport.events")
            }
        }
    }

    fun lookup(descriptor: TypeDescriptor, key: CacheKey): Any? {
        @Suppress("UNCHECKED_CAST")
        val outerMap = value as ConcurrentHashMap<Any, Any>
        @Suppress("UNCHECKED_CAST")
        val innerMap = outerMap[descriptor] as Map<Any?, Any?>?
        return innerMap?.get(key)
    }

    fun observeLoaded(): ReadableValue<Boolean> {
        val appManager = LoadManager.getInstance()
        val status = appManager.loadState()
        // When the load manager already reports state 1, it returns a fixed `true` without
        // registering anything.
        if (status == 1) {
            return FixedState(true)
        }
        val mutableHolder = States.mutableValueOf(false)
        val pendingResult = StyleHolder(mutableHolder, this)
        val readWriteLock = appManager.lock as ReadWriteLock
        // The write lock keeps the state check and the callback registration atomic with respect
        // to other holders of the manager's lock.
        readWriteLock.writeLock().lock()
        try {
            // Until the state reaches 1 or 2, the pending result is queued on the manager's
            // callbacks. Otherwise it is dispatched at once on the main handler with the current
            // state.
            if (appManager.state != 1 && appManager.state != 2) {
                appManager.callbacks.add(pendingResult)
            } else {
                val handler = appManager.mainHandler
                val state = appManager.state
                handler.post(
                    com.google.android.gms.common.api.internal.ListenerDispatcher(Arrays.asList(pendingResult), state, null)
                )
            }
        } finally {
            readWriteLock.writeLock().unlock()
        }
        // The returned state starts as `false` and is shared with the pending result.
        return mutableHolder
    }

    fun hideKeyboard() {
        // A null view makes this a no-op.
        val viewObj = value as View?
        if (viewObj != null) {
            val ctx = viewObj.context
            val m = ctx.getSystemService("input_method") as InputMethodManager
            m.hideSoftInputFromWindow(viewObj.windowToken, 0)
        }
    }

    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val holder = value as ComponentHolder
        val node = holder.transform()
        // The size packs the width float in the high 32 bits and the height in the low 32. The
        // insets shrink it, so a 100 by 50 size with left and right 10 and top and bottom 5
        // becomes 80 by 40.
        val newWidth = intBitsToFloat((holder.size() shr 32).toInt()) - (left + right)
        val newHeight = intBitsToFloat((holder.size() and 4294967295L).toInt()) - (top + bottom)
        val packedSize = (floatToRawIntBits(newHeight).toLong() and 4294967295L) or (floatToRawIntBits(newWidth).toLong() shl 32)
        // Negative sizes and NaN both fail this check and throw before the size or the translation
        // changes.
        if (!(intBitsToFloat((packedSize shr 32).toInt()) >= 0.0f && intBitsToFloat((packedSize and 4294967295L).toInt()) >= 0.0f)) {
            Checks.throwIllegalArgument("Width and height must be greater than or equal to zero")
        }
        holder.updateSize(packedSize)
        // Shifts the origin by the left and top insets after resizing.
        node.translate(left, top)
    }

    override fun endVelocity(start: MotionVector, end: MotionVector, velocity: MotionVector): MotionVector {
        return (value as SpecWrapper).endVelocity(start, end, velocity)
    }

    override fun valueAt(playTimeNanos: Long, start: MotionVector, end: MotionVector, velocity: MotionVector): MotionVector {
        return (value as SpecWrapper).valueAt(playTimeNanos, start, end, velocity)
    }

    override fun velocityAt(playTimeNanos: Long, start: MotionVector, end: MotionVector, velocity: MotionVector): MotionVector {
        return (value as SpecWrapper).velocityAt(playTimeNanos, start, end, velocity)
    }

    /**
     * Turns each pointer sample into a change record paired with its previous state. `value` keeps
     * the last pressed state per pointer id across calls.
     */
    fun mergeRecords(batch: EventBatch, coordinates: CoordinateSpace): EventBatch {
        val sentinel = SparseDefaults.DELETED
        val outerCache = value as LongSparseMap
        @Suppress("UNCHECKED_CAST")
        val fields = batch.items as List<PointerSample>
        val capacity = fields.size
        val newCache = LongSparseMap(capacity)
        for (element in fields) {
            val addr = element.id
            // Looks up the pointer id in the sorted keys. A deleted marker counts as no earlier
            // state.
            val index = BinarySearch.search(outerCache.keys, outerCache.size, addr)
            val entry = if (index >= 0) {
                outerCache.values[index]
            } else {
                null
            }
            val orElse = if (entry === sentinel) null else entry
            val finalHandle = orElse as PointerHistory?
            val startIndex: Long
            val valueMask: Long
            val dValue: Boolean
            if (finalHandle == null) {
                startIndex = element.uptime
                valueMask = element.position
                // A pointer with no stored state uses its own current time and position as the
                // previous values, with down set to false.
                dValue = false
            } else {
                startIndex = finalHandle.uptime
                dValue = finalHandle.down
                // The stored screen position is converted into the given local coordinates.
                valueMask = coordinates.toLocal(finalHandle.screenPosition)
            }
            val addrKey = element.id
            val record = PointerChange(
                addrKey,
                element.uptime,
                element.position,
                element.pressed,
                element.pressure,
                startIndex,
                valueMask,
                dValue,
                element.type,
                element.history,
                element.scrollDelta,
                element.sourcePosition
            )
            // The new map is sized to the number of samples and keyed by pointer id, so duplicate
            // ids in one batch keep only the last record.
            newCache.put(record, addrKey)
            val state = element.pressed
            if (state) {
                val meta = PointerHistory(element.uptime, element.screenPosition, state)
                // Pressed pointers store their current time, screen position and pressed flag for
                // the next batch.
                outerCache.put(meta, addr)
            } else {
                val idx2 = BinarySearch.search(outerCache.keys, outerCache.size, addr)
                if (idx2 >= 0) {
                    val arr = outerCache.values
                    if (arr[idx2] !== sentinel) {
                        // Released pointers are marked deleted in place rather than removed, and
                        // `hasGarbage` signals that the sparse map needs compacting.
                        arr[idx2] = sentinel
                        outerCache.hasGarbage = true
                    }
                }
            }
        }
        return EventBatch(newCache, batch)
    }

    fun rotateAround(degrees: Float, pivot: Long) {
        val node = (value as ComponentHolder).transform()
        val pivotX = intBitsToFloat((pivot shr 32).toInt())
        val pivotY = intBitsToFloat((pivot and 4294967295L).toInt())
        // Moves to the pivot, rotates and moves back, so the rotation happens about the pivot
        // point rather than the origin.
        node.translate(pivotX, pivotY)
        node.rotate(degrees)
        node.translate(-intBitsToFloat((pivot shr 32).toInt()), -intBitsToFloat((pivot and 4294967295L).toInt()))
    }

    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val node = (value as ComponentHolder).transform()
        val pivotX = intBitsToFloat((pivot shr 32).toInt())
        val pivotY = intBitsToFloat((pivot and 4294967295L).toInt())
        // Uses the same translate, transform, translate-back order as `rotateAround`, so scaling
        // happens about the pivot point.
        node.translate(pivotX, pivotY)
        node.scale(scaleX, scaleY)
        node.translate(-intBitsToFloat((pivot shr 32).toInt()), -intBitsToFloat((pivot and 4294967295L).toInt()))
    }

    fun requestInputFocus() {
        val view = value as View?
        if (view != null) {
            // A view in edit mode or one that edits text takes focus itself. Otherwise the
            // hierarchy's current focus is used, falling back to the content root.
            val isTextEditor = view.isInEditMode || view.onCheckIsTextEditor()
            var focusedView: View? = if (isTextEditor) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            }
            if (focusedView == null) {
                focusedView = view.rootView.findViewById(android.R.id.content)
            }
            // The keyboard task is posted only when the chosen view has window focus. Otherwise
            // nothing happens.
            if (focusedView != null && focusedView.hasWindowFocus()) {
                focusedView.post(androidx.lifecycle.ShowKeyboardRunnable(focusedView, 11))
            }
        }
    }

    fun translate(dx: Float, dy: Float) {
        val node = (value as ComponentHolder).transform()
        node.translate(dx, dy)
    }

    override fun get(i: Int): FloatSpec {
        // The index is ignored, so every dimension gets the same kind-10 spring.
        return value as FloatSpring
    }
}
