package app.startup

import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for the action of kotlinx Flow.onStart: it may emit before the upstream does. */
fun interface StartAction {
    suspend fun run(collector: FlowCollector<Any?>)
}
