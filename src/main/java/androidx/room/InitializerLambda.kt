// The Compose UI names joined here (LayoutNode, NodeCoordinator, ...) are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import foundation.d
import nodes.*
import nodes.*
import platform.K
import navigation.*
import collection.b
import focus.E0
import motion.*
import graphics.*
import t1.*
import w0.*
import java.io.File
import java.util.ArrayList
import java.util.HashSet

/**
 * Each value of a selects one closure over b, and each branch casts b to its own type. A pairing
 * of a and b that does not match throws ClassCastException.
 */
public class InitializerLambda(@JvmField public val b: Any, @JvmField public val a: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (a) {
        0 -> (b as SharedSQLiteStatement).createNewStatement()
        1 -> {
            val state = b as nodes.NodeState
            // The value is cast to Boolean, so null or another type throws; l() runs on c only
            // when the value is false and c is non-null.
            if (!(state.g.value as Boolean)) {
                state.c?.l()
            }
            Unit
        }
        2 -> {
            val subcomposeState = (b as nodes.n1_2).a()
            val layoutNode = subcomposeState.a
            val childCount = ((layoutNode.o() as collection.e0_2).b as w0.b_2).c
            // This branch only does work when the stored count r no longer matches the node's
            // current child count.
            if (subcomposeState.r != childCount) {
                val map = subcomposeState.f
                val values = map.c
                val metadata = map.a
                // lastIndex is two below the metadata size, so with fewer than two words the walk
                // is skipped and no state is flagged.
                val lastIndex = metadata.size - 2
                // Walks the occupied slots of the map and flags every stored state
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // A metadata word that fails this test has no occupied slot, so the whole
                        // word is skipped.
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Earlier words give 8 slots. On the last word, i == lastIndex gives 8
                            // - 1 = 7.
                            val slots = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slots) {
                                // A byte whose top bit is clear marks an occupied slot. Its value
                                // sits at index i * 8 + j.
                                if ((word and 0xffL) < 128L) {
                                    (values[(i shl 3) + j] as nodes.NodeState).d = true
                                }
                                // The shift brings the next slot's byte into the low eight bits
                                // for the next j.
                                word = word shr 8
                            }
                            // A short final word ends the walk.
                            if (slots != 8) {
                                break
                            }
                        }
                        // A word with no occupied slot skips the inner loop, so on the last word
                        // this check is what ends the walk.
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                if (layoutNode.k != null) {
                    if (!layoutNode.I.e) {
                        nodes.LayoutNode.W(layoutNode, false, 7)
                    }
                } else if (!layoutNode.q()) {
                    nodes.LayoutNode.Y(layoutNode, false, 7)
                }
            }
            Unit
        }
        3 -> {
            val manager = b as modifier.ModifierLocalManager
            val nodeKeys = manager.c
            val nodes = manager.b
            val layoutNodeKeys = manager.e
            // f is already false before any invalidation or F0 call below runs.
            manager.f = false
            // Collecting into a set means F0 runs once per node, even when several entries reach
            // the same node.
            val set = HashSet<nodes.BackwardsCompatNode>()
            val layoutNodes = manager.d
            val layoutNodeArray = layoutNodes.a
            val layoutNodeCount = layoutNodes.c
            for (i in 0 until layoutNodeCount) {
                val layoutNode = layoutNodeArray[i] as nodes.LayoutNode
                // Keys are read by the same index as the nodes, so each key list must be at least
                // as long as its node list.
                val key = layoutNodeKeys.a[i] as modifier.ModifierLocal
                val head = layoutNode.H.f
                if (head.r_3) {
                    modifier.ModifierLocalManager.invalidateConsumersOfNodeForKey(head, key, set)
                }
            }
            // Each list is cleared together with its key list, so the indexes stay paired and the
            // next pass starts empty.
            layoutNodes.g()
            layoutNodeKeys.g()
            val nodeArray = nodes.a
            val nodeCount = nodes.c
            for (i in 0 until nodeCount) {
                val node = nodeArray[i] as nodes.BackwardsCompatNode
                val key = nodeKeys.a[i] as modifier.ModifierLocal
                if (node.r_3) {
                    modifier.ModifierLocalManager.invalidateConsumersOfNodeForKey(node, key, set)
                }
            }
            nodes.g()
            nodeKeys.g()
            // F0 runs only after all four lists are cleared, so anything added to them during F0
            // stays there for a later pass.
            for (node in set) {
                node.F0()
            }
            Unit
        }
        4 -> {
            val delegate = (b as nodes.LayoutNode).I
            delegate.p.D = true
            // p is always written, while q may be null and is then skipped.
            delegate.q?.x = true
            Unit
        }
        5 -> {
            val block = b as (graphics.l0_2) -> Unit
            // The scope is the shared static N rather than a new object, so every kind-5 call
            // writes to the same fields.
            val scope = nodes.j1_2.N
            block(scope)
            // u is recomputed after block runs, so it sees any fields the block changed.
            scope.u = scope.o.a(scope.q, scope.s, scope.r)
            Unit
        }
        6 -> {
            val popup = b as platform.PopupLayout
            // The result is true only when h gives non-null coordinates whose K() is true and the
            // popup's content size is known; otherwise it is false.
            val coordinates = platform.PopupLayout.h(popup)
            (if (coordinates == null || !coordinates.K()) null else coordinates) != null && popup.popupContentSize != null
        }
        7 -> {
            coroutines.Builders.cancel((b as platform.AndroidNode).c, null)
            Unit
        }
        8 -> Unit
        9 -> platform.KeyEventStatics.g(b as Context)
        10 -> {
            val entries = (b as compose.State<*>).value as List<*>
            val list = ArrayList<Any?>()
            for (entry in entries) {
                // value must be a List, or the cast throws; entries whose b.a equals "composable"
                // are copied into a new list in their original order.
                if ((entry as navigation.i_2).b.a == "composable") {
                    list.add(entry)
                }
            }
            list
        }
        11 -> {
            (b as focus.FocusTargetNode).E0()
            Unit
        }
        12 -> {
            val transition = b as motion.Transition
            val current = transition.a.d()
            val postExit = m.x_2.PostExit
            // This is true only when both a.d() and d.value are PostExit.
            current == postExit && transition.d.value == postExit
        }
        13 -> {
            val dispatcher = b as o2.a_2
            dispatcher.g = null
            // g is cleared before dispatching. endSection runs in finally, so the trace sections
            // stay balanced even if b() throws.
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatcher.b()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        14 -> {
            val state = b as t1.j0_2
            val expected = state.l
            val counter = state.i
            // The counter advances only while it still equals l. A stale l leaves it unchanged.
            if (expected == counter.g()) {
                counter.h(counter.g() + 1)
            }
            Unit
        }
        15 -> {
            // d decides the directory and k the write-ahead setting; c and e go to the helper
            // unchanged.
            val factory = b as sqlite.g_2
            val context = factory.a
            val name = factory.b
            val helper: SQLiteOpenHelper
            // A named database with d set lives under noBackupFilesDir. A null name is passed
            // straight to the helper.
            if (name != null && factory.d) {
                val noBackupFilesDir = context.noBackupFilesDir
                val absolutePath = File(noBackupFilesDir, name).absolutePath
                // With the name "x.db", the helper gets the absolute path of x.db inside
                // noBackupFilesDir; the else branch passes factory.b unchanged.
                helper = sqlite.OpenHelper(context, absolutePath, sqlite.DBRefHolder(), factory.c, factory.e)
            } else {
                helper = sqlite.OpenHelper(context, factory.b, sqlite.DBRefHolder(), factory.c, factory.e)
            }
            // Write-ahead logging is configured before the helper is handed out.
            helper.setWriteAheadLoggingEnabled(factory.k)
            helper
        }
        // The string is Context.INPUT_METHOD_SERVICE; a null service fails the non-null cast and
        // throws.
        16 -> (b as View).context.getSystemService("input_method") as InputMethodManager
        // Passing false creates a connection that is not a full editor.
        17 -> BaseInputConnection((b as textinput.a0_2).a, false)
        // Returns the dispatcher's d cast to CoroutineScope; any other type throws
        // ClassCastException.
        18 -> ((b as foundation.NestedScrollDispatcher).d as coroutines.CoroutineScope)
        else -> (b as y1.e_2).D0()
    }
}
