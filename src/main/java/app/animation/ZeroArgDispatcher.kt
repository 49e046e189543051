// FocusStateImpl and NodeChain are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import nodes.f1_2
import activity.e
import nodes.H
import nodes.e
import nodes.f
import nodes.r_3
import nodes.u
import g1.c
import g1.d
import g1.e
import collection.a
import collection.b
import collection.c
import collection.l
import focus.F0
import focus.G0
import focus.I0
import focus.a_3
import focus.m

/**
 * Routes a no-argument function reference to one behaviour chosen by dispatchId, which is fixed at
 * construction. Each branch casts receiver to the type it needs, and a mismatch fails with
 * ClassCastException. The largest branch flushes pending focus changes, and the rest mostly
 * forward to one receiver method.
 */
class ZeroArgDispatcher(i: Int, o: Any?, jClass: Class<*>, s: String, s1: String, i1: Int, val dispatchId: Int) : kotlin.jvm.internal.FunctionReferenceImpl(i, o, jClass, s, s1, i1), () -> Any? {
        override fun invoke(): Any? {
            return when (this.dispatchId) {
                // Branches 0 and 1 are identical: they call the receiver function and cast its
                // result to Float, failing on any other type.
                0 -> {
                     (this.receiver as Function0<*>).invoke() as Float
                }
                1 -> {
                     (this.receiver as Function0<*>).invoke() as Float
                }
                2 -> {
                     (this.receiver as activity.OnBackPressedDispatcher).e()
                     Unit
                }
                3 -> {
                     (this.receiver as activity.OnBackPressedDispatcher).e()
                     Unit
                }
                4 -> {
                    val view = this.receiver as View
                    val sdk = Build.VERSION.SDK_INT
                    // On API 30 and above, i3.a_2.j is called with the view first. On 29 and
                    // above, a non-null content capture session is wrapped with the view and
                    // returned. Below 29, or when there is no session, the result is null.
                    if (sdk >= 30) {
                        i3.a_2.j(view)
                    }
                    if (sdk >= 29) {
                        val session: ContentCaptureSession? = j2.a_2.a(view)
                        if (session != null) {
                            return platform.ContentCaptureSessionCompat(session, view)
                        }
                    }
                    null
                }
                5 -> {
                     (this.receiver as foundation.e_2).n0()
                }
                6 -> {
                    // Flushes the pending focus work held in invalidation: focusTargets and
                    // focusEvents hold nodes waiting for an update, and owner.h is read as the
                    // active target. Both sets are emptied and invalidation.e is reset at the end,
                    // whichever path is taken.
                    val invalidation = this.receiver as focus.g_2
                    val focusTargets: collection.MutableScatterSet = invalidation.c
                    val focusEvents: collection.MutableScatterSet = invalidation.d
                    val owner: focus.j_2 = invalidation.a
                    val activeTarget: focus.FocusTargetNode? = owner.h
                    if (activeTarget == null) {
                        // No active target: every pending event node becomes inactive
                        val values = focusEvents.b
                        val metadata = focusEvents.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slot = metadata[group]
                                if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    // Uses the same slot walk as the other scans: eight one-byte
                                    // slots per Long, a byte below 128 marking an occupied slot,
                                    // and 7 slots read in the last group.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (index in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            (values[(group shl 3) + index] as focus.FocusEventModifierNode).m(focus.FocusStateImpl.Inactive)
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                    } else if (activeTarget.r_3) {
                        // This branch is reached only when activeTarget.r_3 is true. Otherwise
                        // pending event nodes get no new state and are simply dropped when the
                        // sets are cleared. G0 runs only when focusTargets.c returns true for the
                        // target.
                        if (focusTargets.c(activeTarget)) {
                            activeTarget.G0()
                        }
                        val focusState = activeTarget.F0()
                        if (!activeTarget.a_3.r_3) {
                            c2.a_2.b("visitAncestors called on an unattached node")
                        }
                        // Walk the ancestors, handing the active state to the nearest event node
                        var node: g1.q_2? = activeTarget.a_3
                        var layoutNode: nodes.LayoutNode? = nodes.DelegatableNodeKt.v(activeTarget)
                        var focusTargetCount = 0
                        while (layoutNode != null) {
                            // A layout node's chain is scanned only when layoutNode.H.f.d shares a
                            // bit with 0x1400; otherwise the walk moves straight to the next
                            // layout node from u().
                            if ((layoutNode.H.f.d and 0x1400) != 0) {
                                while (node != null) {
                                    val kindSet = node.c
                                    if ((kindSet and 0x1400) != 0) {
                                        if ((kindSet and 0x400) != 0) {
                                            focusTargetCount++
                                        }
                                        if (node is focus.FocusEventModifierNode && focusEvents.c(node)) {
                                            // focusTargetCount counts the nodes carrying bit 0x400
                                            // seen so far, including the current one. For the
                                            // order event, 0x400 node, event, 0x400 node, event,
                                            // the three event nodes get focusState, focusState and
                                            // ActiveParent.
                                            if (focusTargetCount <= 1) {
                                                node.m(focusState)
                                            } else {
                                                node.m(focus.FocusStateImpl.ActiveParent)
                                            }
                                            // Updated nodes leave focusEvents, so the sweep below
                                            // turns only the unreached nodes Inactive and no node
                                            // is updated twice.
                                            focusEvents.l(node)
                                        }
                                    }
                                    node = node.e
                                }
                            }
                            layoutNode = layoutNode.u()
                            if (layoutNode != null) {
                                val nodeChain: f1_2? = layoutNode.H
                                if (nodeChain != null) {
                                    // The next layout node's scan starts at its chain head; a
                                    // layout node without a chain contributes nothing.
                                    node = nodeChain.e
                                    continue
                                }
                            }
                            node = null
                        }
                        val values = focusEvents.b
                        val metadata = focusEvents.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slot = metadata[group]
                                if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (index in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            (values[(group shl 3) + index] as focus.FocusEventModifierNode).m(focus.FocusStateImpl.Inactive)
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                    // owner.h is read again here, after the updates above, so a target cleared
                    // during them also leads to owner.c().
                    if (owner.h == null || owner.c.F0() == focus.FocusStateImpl.Inactive) {
                        owner.c()
                    }
                    // The sets are cleared and invalidation.e is reset only at the end, so an
                    // exception thrown earlier leaves the work pending.
                    focusTargets.b()
                    focusEvents.b()
                    invalidation.e = false
                    Unit
                }
                // Branches 7 and 8 make the same call. Any other id, negative ones included, falls
                // to the else branch, which calls I0 on the FocusableNode receiver's z.
                7 -> {
                     serial.SerializersKt.V(this.receiver as serial.a_2)
                }
                8 -> {
                     serial.SerializersKt.V(this.receiver as serial.a_2)
                }
                else -> {
                     (this.receiver as foundation.FocusableNode).z.I0()
                }
            }
        }
    }
