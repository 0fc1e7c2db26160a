/*
 * Builds channels from a capacity and an overflow policy, and offers a producer-side helper that
 * suspends until the channel closes. Channel returns BufferedChannel when the policy is SUSPEND
 * and ConflatedBufferedChannel otherwise, after first handling a few special capacities.
 * awaitClose must run inside the producer coroutine and runs its cleanup block whether the wait
 * ends normally or with an exception.
 */
package channels

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@JvmField
public val companion: kotlinx.coroutines.channels.Channel.Factory = kotlinx.coroutines.channels.Channel.Factory

public fun <E> Channel(capacity: Int, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): BufferedChannel<E> = when (capacity) {
    -2 -> when (onBufferOverflow) {
        BufferOverflow.SUSPEND -> BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
        else -> ConflatedBufferedChannel(1, onBufferOverflow)
    }
    // A non-SUSPEND policy still gets a one-slot buffer: Channel(0, DROP_LATEST) yields
    // ConflatedBufferedChannel(1, DROP_LATEST).
    0 -> when (onBufferOverflow) {
        BufferOverflow.SUSPEND -> BufferedChannel(0)
        else -> ConflatedBufferedChannel(1, onBufferOverflow)
    }
    // This capacity ignores onBufferOverflow entirely.
    Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE)
    // conflated
    -1 -> {
        // Only the default policy is accepted here, and the resulting channel then keeps one slot
        // and drops the oldest element.
        require(onBufferOverflow == BufferOverflow.SUSPEND) {
            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
        }
        ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
    }
    else -> when (onBufferOverflow) {
        // Every other capacity, including negatives other than -1 and -2, is passed through
        // unchanged.
        BufferOverflow.SUSPEND -> BufferedChannel(capacity)
        else -> ConflatedBufferedChannel(capacity, onBufferOverflow)
    }
}

public suspend fun <T> ProducerScope<T>.awaitClose(block: () -> Unit) {
    // Compares the current coroutine's Job with this scope, so a call from a child coroutine fails
    // with IllegalStateException.
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }

    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } catch (e: Throwable) {
        // On cancellation or any other throwable, the block runs first and the exception is then
        // rethrown.
        block()
        throw e
    }

    block()
}
