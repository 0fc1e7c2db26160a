package channels

import kotlinx.coroutines.channels.BufferOverflow

/**
 * Stand-ins for kotlinx.coroutines' internal channel classes, which its code names directly: each
 * hands on to the channel that kotlinx's public Channel() factory makes for the same capacity and
 * overflow policy.
 */
open class BufferedChannel<E>(capacity: Int, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND) :
    kotlinx.coroutines.channels.Channel<E> by kotlinx.coroutines.channels.Channel(capacity, onBufferOverflow)

/**
 * Accepts SUSPEND and capacity 0, which kotlinx's ConflatedBufferedChannel rejects.
 */
class ConflatedBufferedChannel<E>(capacity: Int, onBufferOverflow: BufferOverflow) :
    BufferedChannel<E>(capacity, onBufferOverflow)

/** Stand-in for the default buffer size of kotlinx's Channel.Factory (internal there). */
object Channel {
    const val CHANNEL_DEFAULT_CAPACITY = 64
}
