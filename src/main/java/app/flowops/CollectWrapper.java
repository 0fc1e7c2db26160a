/*
 * A FlowCollector that forwards each emit unchanged to downstream, keeping a scope and kind beside
 * it.
 */
package app.flowops;

import app.scope.Scope;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes each value of the upstream flow on to the downstream collector.
 */
public final class CollectWrapper implements FlowCollector<Object> {
    public final FlowCollector downstream;
    public final Scope scope;
    public final int kind;

    public CollectWrapper(FlowCollector downstream, Scope scope, int kind) {
        this.downstream = downstream;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The continuation goes straight through, so downstream's return value, a suspension
        // marker included, comes back unchanged.
        return downstream.emit(value, continuation);
    }
}
