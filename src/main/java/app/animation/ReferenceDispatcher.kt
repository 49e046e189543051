/*
 * Routes a one-argument function reference to one of many behaviours chosen by dispatchId, each
 * branch casting receiver and the argument to the types it needs. The larger branches turn a key
 * event into text or an editing command for a text field, launch a traversal request from a
 * position, and cancel pending press interactions when a clickable node loses focus. The remaining
 * branches forward to a single receiver method.
 */
package app.animation

import android.view.KeyCharacterMap
import app.compose.lambda.c3_2
import app.compose.lambda.KeyCommand
import app.compose.lambda.TextFieldKeyInput
import f7.m3_2
import f7.n3_2
import foundation.a1_2
import coroutines.JobSupport
import collection.a
import collection.c
import geometry.a
import text.b
import textinput.a
import textinput.b
import platform.J

/**
 * dispatchId is fixed at construction, so an instance always takes the same branch. A receiver or
 * argument of the wrong type for that id fails with ClassCastException.
 */
class ReferenceDispatcher(i: Int, o: Any?, jClass: Class<*>, s: String, s1: String, i1: Int, val dispatchId: Int) : kotlin.jvm.internal.FunctionReferenceImpl(i, o, jClass, s, s1, i1), (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            return when (this.dispatchId) {
                0 -> {
                    (this.receiver as ValueProvider).provide()
                }
                1 -> {
                    val event = (p1 as platform.b_2).a
                    val input = this.receiver as TextFieldKeyInput
                    val state: a1_2 = input.f
                    val editable = input.d
                    var handled = true
                    // Only an event with action 0 whose unicode character is not an ISO control
                    // character can produce text; every other event goes on to command handling.
                    val commit: textinput.CommitTextCommand?
                    if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                        val deadKeys: text.DeadKeyCombiner = input.i
                        val unicodeChar = event.unicodeChar
                        val codePoint: Int?
                        if ((0x80000000.toInt() and unicodeChar) != 0) {
                            // A dead key: remember it and wait for the next character
                            deadKeys.a = unicodeChar and 0x7fffffff
                            codePoint = null
                        } else {
                            // A dead key left pending by the previous event is combined with this
                            // character. If getDeadChar returns 0 the plain character is used and
                            // the pending accent is dropped.
                            val deadChar = deadKeys.a
                            if (deadChar != null) {
                                deadKeys.a = null
                                val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                                val combinedChar: Int? = if (combined == 0) null else combined
                                codePoint = combinedChar ?: unicodeChar
                            } else {
                                codePoint = unicodeChar
                            }
                        }
                        // A dead key on its own commits nothing; any other code point becomes a
                        // commit command holding that one character.
                        commit = if (codePoint != null) {
                            textinput.CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        commit = null
                    }
                    if (commit != null) {
                        // Text is committed only to an editable field; a read-only field reports
                        // the key as not handled.
                        if (editable) {
                            input.a(kotlin.collections.listOf(commit))
                            state.a = null
                        } else {
                            handled = false
                        }
                    } else if (platform.KeyEventStatics.J(event) == 2) {
                        val command: KeyCommand? = input.j.a(event)
                        // Commands flagged by a_3 run only when the field is editable.
                        if (command != null && (!command.a_3 || editable)) {
                            val consumed = kotlin.jvm.internal.Ref.BooleanRef()
                            consumed.a = true
                            // consumed starts true and is handed to the command block, and its
                            // final value becomes the result.
                            val block = text.p_2(command, input, consumed, 4)
                            val value: textinput.TextFieldValue = input.c
                            val context = foundation.TextFieldPreparedSelection(value, input.g, input.a.d(), state)
                            block.invoke(context)
                            // onValueChange fires only when the block moved the selection or
                            // changed the text, so commands that change nothing cause no update.
                            if (!text.TextRange.b(context.f, value.b) || context.g != value.a) {
                                val onValueChange = input.k
                                val selection = context.f
                                onValueChange.invoke(textinput.TextFieldValue.a(value, context.g, selection, 4))
                            }
                            val fieldState: c3_2? = input.h
                            if (fieldState != null) {
                                fieldState.e = true
                            }
                            handled = consumed.a
                        } else {
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                    handled
                }
                2 -> {
                    (this.receiver as m3_2).t(p1 as model.AnimationState)
                }
                3 -> {
                    (this.receiver as n3_2).t(p1 as model.AnimationState)
                }
                4 -> {
                    val position = (p1 as geometry.Offset).a
                    val node = this.receiver as i0.f_2
                    // Nothing is launched when no node matches TraverseKey. Otherwise a coroutine
                    // in node.r0() carries the request built from node and position.
                    val target = nodes.DelegatableNodeKt.i(node, foundation.TraverseKey.instance) as foundation.f_2?
                    if (target != null) {
                        val request = i0.e_2(node, position)
                        coroutines.Builders.launch(node.r0(), null, null, SuspendBlock(node, target, request, null, 5), 3)
                    }
                    Unit
                }
                5 -> {
                    (this.receiver as e0.a_2).b.a(p1 as (Any?) -> Any?)
                    Unit
                }
                // Branches 6, 10 and 11 call the same receiver function and differ only in the
                // type the result is cast to.
                6 -> {
                    (this.receiver as j9.r_2).a(p1) as i9.a_2
                }
                7 -> {
                    (this.receiver as j9.r_2).a.get(p1)
                }
                8 -> {
                    (this.receiver as j9.q_2).test(p1)
                }
                9 -> {
                    true
                }
                10 -> {
                    (this.receiver as j9.r_2).a(p1) as Int
                }
                11 -> {
                    (this.receiver as j9.r_2).a(p1) as Int
                }
                12 -> {
                    val focused = p1 as Boolean
                    val node = this.receiver as foundation.ClickableNode
                    val interactions: collection.a0_2 = node.H
                    // Gaining focus calls L0. Losing it cancels pending interactions when node.u
                    // is set, then clears the set and calls M0 whether or not node.u is set.
                    if (focused) {
                        node.L0()
                    } else {
                        if (node.u != null) {
                            // Walk the occupied slots of the hash set and cancel each pending interaction
                            val values = interactions.c
                            val metadata = interactions.a
                            // metadata holds eight one-byte slots per Long. A byte below 128 marks
                            // an occupied slot, and its value sits at group * 8 + index.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var slot = metadata[group]
                                    if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for every group before lastIndex and 7 at
                                        // lastIndex: with group == lastIndex, (0).inv() is -1 and
                                        // -1 ushr 31 is 1.
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (index in 0 until count) {
                                            if ((0xffL and slot) < 128L) {
                                                val interaction = values[(group shl 3) + index] as foundation.l_2
                                                // Each cancellation runs in its own coroutine
                                                // launched in node.r0().
                                                coroutines.Builders.launch(node.r0(), null, null, foundation.PressCancelLambda(node, interaction, null, 0), 3)
                                            }
                                            slot = slot shr 8
                                        }
                                        // A group read only in part ends the scan.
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
                        interactions.a()
                        node.M0()
                    }
                    Unit
                }
                // Branches 13 to 17 pass the argument to the logger method for the level their
                // names give. Any id outside 0 to 17 reaches the else branch, which needs a
                // JobSupport receiver and a Throwable argument.
                13 -> {
                    (this.receiver as app.flow3.Logger).verbose(p1)
                    Unit
                }
                14 -> {
                    (this.receiver as app.flow3.Logger).info(p1)
                    Unit
                }
                15 -> {
                    (this.receiver as app.flow3.Logger).debug(p1)
                    Unit
                }
                16 -> {
                    (this.receiver as app.flow3.Logger).warn(p1)
                    Unit
                }
                17 -> {
                    (this.receiver as app.flow3.Logger).error(p1)
                    Unit
                }
                else -> {
                    (this.receiver as JobSupport).k(p1 as Throwable)
                    Unit
                }
            }
        }
    }
