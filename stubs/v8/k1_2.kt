// Stand-in for kotlinx-coroutines' JobSupport under R8 name v8.k1_2 (internal API): the member
// ReferenceDispatcher's last case refers to (not identified).
package v8

interface k1_2 {
    fun k(cause: Throwable)
}
