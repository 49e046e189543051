// Stand-in for kotlinx-coroutines' JobSupport (internal API): the member
// ReferenceDispatcher's last case refers to (not identified).
package coroutines

interface JobSupport {
    fun k(cause: Throwable)
}
