package app.streamimpl

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/** Stand-in for kotlinx's SafeCollector: passes values on until released. */
class GuardedCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val context: CoroutineContext,
) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        // Unlike SafeCollector, this never checks the emitting coroutine's context against
        // context.
        check(!released) { "Flow invariant is violated: emission after release" }
        collector.emit(value)
    }

    fun release() {
        released = true
    }
}
