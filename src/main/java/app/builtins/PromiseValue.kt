/*
 * Presents a coroutine Job to scripts as a Promise object. Reads and in-checks go through the
 * shared AppHelpers paths, the prototype comes from the realm's Promise constructor, and native
 * conversion gives back the Job. Every Job and CoroutineContext member is forwarded to the wrapped
 * job, so cancelling, joining or attaching children through a wrapper acts on the job itself. The
 * file-level suppression and opt-in allow overriding Job members that the library marks internal
 * or deprecated.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(InternalCoroutinesApi::class)

package app.builtins

import app.core.RealmLookup
import app.core.Realm
import app.flow3.AppHelpers
import app.flow3.EvalContext
import app.flow3.NativeConvertible
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/** Wraps a coroutine [Job] so that scripts see it as a Promise object. */
class PromiseValue(val job: Job) : Value, NativeConvertible, Job by job {

   /**
    * Constant, whatever state the job is in.
    */
   override fun typeOf(): String {
      return "object"
   }

   override suspend fun load(source: Value?, runtime: EvalContext): Any? {
      return AppHelpers.getProperty(this, source, runtime)
   }

   /**
    * Accepts every delete without changing anything.
    */
   override suspend fun delete(source: Value?, runtime: EvalContext): Boolean {
      return true
   }

   override suspend fun has(source: Value?, runtime: EvalContext): Boolean {
      return AppHelpers.isNotUndefined(this, source, runtime)
   }

   // Looks the value up on the runtime's Promise constructor.
   override suspend fun getPrototype(runtime: EvalContext): Any? {
      return RealmLookup.realm(runtime).Promise.load(Names.PROTOTYPE, runtime)
   }

   /**
    * Hands out the underlying job rather than this wrapper.
    */
   override fun read(runtime: EvalContext): Any {
      return this.job
   }

   /**
    * Ignores flag and always yields Realm.NORMAL.
    */
   override suspend fun ownKeys(runtime: EvalContext, flag: Boolean): Any? {
      return Realm.NORMAL
   }

   /**
    * Gives the same Job as read(), so both native views of a promise agree.
    */
   override val value: Any
      get() = this.job

   /**
    * Children attach to the wrapped job, so they are cancelled with it and it waits for them.
    */
   override fun attachChild(child: ChildJob): ChildHandle {
      return this.job.attachChild(child)
   }

   /**
    * Equality follows the wrapped job, not wrapper identity, and a bare Job never equals a
    * wrapper.
    */
   override fun equals(other: Any?): Boolean {
      if (other is PromiseValue) {
         val otherJob = other.job
         if (this.job == otherJob) {
            return true
         }
      }

      return false
   }

   override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
      return this.job.minusKey(key)
   }

   /**
    * The combined context holds the job, not this wrapper.
    */
   override operator fun plus(context: CoroutineContext): CoroutineContext {
      return this.job.plus(context)
   }

   override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
      return this.job.fold(initial, operation)
   }

   override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
      return this.job.get(key)
   }

   /**
    * Reports the wrapped job's context key, so this wrapper fills the same slot in a coroutine
    * context as the job.
    */
   override val key: CoroutineContext.Key<*>
      get() = this.job.key

   override fun getCancellationException(): CancellationException {
      return this.job.getCancellationException()
   }

   override val children: Sequence<Job>
      get() = this.job.children

   /**
    * Delegates to the job so hashing agrees with equals: two wrappers around the same job are
    * equal and hash alike.
    */
   override fun hashCode(): Int {
      return this.job.hashCode()
   }

   override fun invokeOnCompletion(handler: CompletionHandler): DisposableHandle {
      return this.job.invokeOnCompletion(handler)
   }

   override val isActive: Boolean
      get() = this.job.isActive

   /**
    * isCompleted is true for a settled promise either way; a failed coroutine also reads as
    * cancelled, while a fulfilled one does not.
    */
   override val isCancelled: Boolean
      get() = this.job.isCancelled

   override val isCompleted: Boolean
      get() = this.job.isCompleted

   /**
    * Suspends until the job finishes either way; it gives no result and does not rethrow a
    * rejection.
    */
   override suspend fun join() {
      this.job.join()
   }

   /**
    * For a promise made by promiseOf the job has already started undispatched, so this returns
    * false.
    */
   override fun start(): Boolean {
      return this.job.start()
   }

   /**
    * Fixed text that never shows the job's state.
    */
   override fun toString(): String {
      return "Promise"
   }

   /**
    * Cancels the wrapped job itself, so every other wrapper of the same job sees the cancellation
    * too.
    */
   override fun cancel(cause: CancellationException?) {
      this.job.cancel(cause)
   }

   /**
    * The extended overload is forwarded as well, keeping the onCancelling and invokeImmediately
    * choices intact.
    */
   override fun invokeOnCompletion(
      onCancelling: Boolean,
      invokeImmediately: Boolean,
      handler: CompletionHandler
   ): DisposableHandle {
      return this.job.invokeOnCompletion(onCancelling, invokeImmediately, handler)
   }
}
