/*
 * Runs eight small suspend bodies from a single SuspendLambda subclass, with caseIndex fixed at
 * construction deciding which one. One instance serves as a template: invoke (or the standard
 * coroutine start machinery) calls create to make a fresh copy whose label starts at 0, and
 * invokeSuspend then runs that copy's branch. Each branch starts one suspending call with this
 * object as its continuation. It sets label to 1 first, so a later resume lands in the finishing
 * step, and it returns COROUTINE_SUSPENDED or a final Unit. Case 0 writes an FCM token under the
 * user's node in Realtime Database, case 1 signs out and then runs a callback, and the others
 * forward flow values into channels or collectors or run a task.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package app.screens

import app.firebase.AuthManager
import dev.gitlive.firebase.EncodeSettings
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.FirebaseUser
import dev.gitlive.firebase.database.DatabaseReference
import dev.gitlive.firebase.database.database
import dev.gitlive.firebase.internal.EncodeSettingsImpl
import dev.gitlive.firebase.internal.FirebaseEncoderImpl
import dev.gitlive.firebase.internal.FirebaseListSerializer
import dev.gitlive.firebase.internal.FirebaseMapSerializer
import dev.gitlive.firebase.internal.buildEncodeSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.typeOf
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.serializer
import specs.Spec
import targets.Target
import tasks.Tasks

// Varios cuerpos de corrutina en una sola clase; caseIndex elige cuál se ejecuta.
class CoroutineBlock(
    firstArg: Any?,
    secondArg: Any?,
    completion: Continuation<Any?>?,
    caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?>
{
    /**
     * State of the machine: 0 means the suspending call has not been started yet, and 1 means it
     * was started, so the next invokeSuspend is its resume. Nothing in this class sets any other
     * value.
     */
    @JvmField var label: Int = 0
    @JvmField val caseIndex: Int = caseIndex
    @JvmField val secondArg: Any? = secondArg
    /**
     * Mutable because the two-argument constructor leaves it null and create fills it afterwards
     * with the value handed to the coroutine, for cases 2, 4, 5 and 7.
     */
    @JvmField var firstArg: Any? = firstArg

    /**
     * Used for the cases whose first input only arrives at create time, so firstArg starts out
     * null.
     */
    constructor(secondArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, secondArg, completion, caseIndex)

    /**
     * Builds the runnable copy. Cases 0, 1, 3 and 6 copy both captured inputs and ignore value,
     * while cases 2, 4, 5 and 7 take value as firstArg. Any caseIndex above 6, or a negative one,
     * becomes case 7 in the copy. The copy has its own label of 0, so the template can be started
     * again.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> CoroutineBlock(firstArg, secondArg, completion as Continuation<Any?>, 0)
            1 -> CoroutineBlock(firstArg, secondArg, completion as Continuation<Any?>, 1)
            2 -> CoroutineBlock(secondArg, completion as Continuation<Any?>, 2).also { it.firstArg = value }
            3 -> CoroutineBlock(firstArg, secondArg, completion as Continuation<Any?>, 3)
            4 -> CoroutineBlock(secondArg, completion as Continuation<Any?>, 4).also { it.firstArg = value }
            5 -> CoroutineBlock(secondArg, completion as Continuation<Any?>, 5).also { it.firstArg = value }
            6 -> CoroutineBlock(firstArg, secondArg, completion as Continuation<Any?>, 6)
            else -> CoroutineBlock(secondArg, completion as Continuation<Any?>, 7).also { it.firstArg = value }
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // p2 must be the Continuation that receives the result, and p1 reaches create as the
        // value. The fresh copy runs at once with a success Unit, so this returns either Unit or
        // COROUTINE_SUSPENDED.
        return (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            // guardar token
            0 -> {
                val SUSPENDED = COROUTINE_SUSPENDED
                var failure: Exception? = null
                when (label) {
                    0 -> {
                        // A failed start result is rethrown here, outside the try below, so it is
                        // not turned into the printed error message.
                        result.throwOnFailure()
                        try {
                            // Target path is Users/<uid>/fcmToken. If firstArg is not a
                            // FirebaseUser, the cast throws inside the try and is reported as a
                            // save error.
                            val dbRef: DatabaseReference = Firebase.database
                                .reference("Users").child((firstArg as FirebaseUser).uid)
                                .child("fcmToken")
                            val token = secondArg as String?
                            val settings: EncodeSettings = EncodeSettingsImpl.Builder().buildEncodeSettings()
                            val value: Any?
                            if (token != null) {
                                val encoder = FirebaseEncoderImpl(settings)
                                // Looks up the String serializer. Only if that lookup throws does
                                // the fallback below choose a serializer from the token's runtime
                                // type, which for a String reaches the class-based branch.
                                val serializerResult = runCatching { serializer(typeOf<String>()) }
                                val tokenValue: Any = token
                                encoder.encodeSerializableValue(
                                    (if (serializerResult.exceptionOrNull() != null) {
                                        when (tokenValue) {
                                            is Map<*, *> -> FirebaseMapSerializer()
                                            is List<*> -> FirebaseListSerializer()
                                            is Set<*> -> FirebaseListSerializer()
                                            else -> tokenValue::class.serializer()
                                        }
                                    } else {
                                        serializerResult.getOrNull()
                                    }) as SerializationStrategy<Any?>,
                                    token
                                )
                                // encoder.value holds the encoded token that setValueEncoded
                                // writes; a null token writes null instead.
                                value = encoder.value
                            } else {
                                value = null
                            }

                            // Set before starting so that an asynchronous completion resumes into
                            // branch 1 instead of repeating the write.
                            label = 1
                            // If the write finishes without suspending, control falls through to
                            // the success message within this same call.
                            if (suspend { dbRef.setValueEncoded(value) }
                                    .startCoroutineUninterceptedOrReturn(this) === SUSPENDED
                            ) {
                                return SUSPENDED
                            }
                        } catch (e: Exception) {
                            failure = e
                        }
                    }

                    // Resume after the write: a failed result is captured as failure instead of
                    // propagating.
                    1 -> {
                        try {
                            result.throwOnFailure()
                        } catch (e: Exception) {
                            failure = e
                        }
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (failure == null) {
                        println("Token FCM guardado correctamente")
                    }
                } catch (e: Exception) {
                    failure = e
                }
                // Every failure caught in this branch ends as a printed message, and Unit is
                // returned either way, so the caller of this coroutine never sees the error.
                if (failure != null) {
                    println("Error al guardar token: ${failure.message}")
                }

                return Unit
            }

            // signOut y después la acción recibida
            1 -> {
                val SUSPENDED = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // firstArg must be an AuthManager; secondArg is the action run after
                        // signing out.
                        val useCase = firstArg as AuthManager
                        label = 1
                        // When signOut completes without suspending, execution skips branch 1 and
                        // goes straight to the action.
                        if (suspend { useCase.signOut() }.startCoroutineUninterceptedOrReturn(this) === SUSPENDED) return SUSPENDED
                    }

                    1 -> {
                        // If signOut failed, this rethrows, and the action after the when is not
                        // run.
                        result.throwOnFailure()
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                (secondArg as Function0<*>).invoke()
                return Unit
            }

            2 -> {
                val SUSPENDED = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        val producerScope = firstArg as ProducerScope<Any?>
                        // Each value of the Flow in secondArg is sent into the producer scope's
                        // channel through SendingCollector. The takeIf and ?: pair passes
                        // COROUTINE_SUSPENDED through unchanged and otherwise replaces the collect
                        // result with Unit.
                        return suspend { (secondArg as Flow<Any?>).collect(SendingCollector(producerScope)) }.startCoroutineUninterceptedOrReturn(this).takeIf { it === SUSPENDED } ?: Unit
                    }

                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }

            3 -> {
                val SUSPENDED = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        val target = firstArg as Target
                        // Runs Tasks.perform with firstArg as the Target and secondArg as the
                        // Spec; its return value is dropped and Unit is returned.
                        return suspend { Tasks.perform(target, secondArg as Spec) }.startCoroutineUninterceptedOrReturn(this).takeIf { it === SUSPENDED } ?: Unit
                    }

                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }

            4 -> {
                val SUSPENDED = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        val producerScope = firstArg as ProducerScope<Any?>
                        // Invokes the ChannelFlow's collectToFun with the producer scope passed to
                        // create.
                        return suspend { (secondArg as ChannelFlow<Any?>).collectToFun.invoke(producerScope) }.startCoroutineUninterceptedOrReturn(this).takeIf { it === SUSPENDED } ?: Unit
                    }

                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }

            5 -> {
                val SUSPENDED = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        val collector = firstArg as FlowCollector<Any?>
                        // Hands the collector passed to create to the operator's flowCollect.
                        return suspend { (secondArg as ChannelFlowOperator<*, Any?>).flowCollect(collector) }.startCoroutineUninterceptedOrReturn(this).takeIf { it === SUSPENDED } ?: Unit
                    }

                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }

            6 -> {
                val SUSPENDED = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        val flow = firstArg as Flow<Any?>
                        // Mirror of case 2 with the roles swapped: the Flow is the captured
                        // firstArg and the SendingCollector is the captured secondArg, so create
                        // ignores its value.
                        return suspend { flow.collect(secondArg as SendingCollector<Any?>) }.startCoroutineUninterceptedOrReturn(this).takeIf { it === SUSPENDED } ?: Unit
                    }

                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                val SUSPENDED = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        val arg = firstArg
                        // Emits the value given to create into the captured collector; arg is read
                        // into a local before the suspend lambda is built.
                        return suspend { (secondArg as FlowCollector<Any?>).emit(arg) }.startCoroutineUninterceptedOrReturn(this).takeIf { it === SUSPENDED } ?: Unit
                    }

                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
