/*
 * Forwards every value the wrapped flow emits straight to the caller's collector with the same
 * continuation, so suspension and the result returned are the caller collector's own.
 */
package adapters;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector that DispatchAdapter.collect hands the wrapped flow: each value goes on to the
 * caller's collector.
 */
public final class ForwardingCollector implements FlowCollector {
  public final FlowCollector collector;
  public final int kind;

  public ForwardingCollector(FlowCollector collector, int kind) {
    this.collector = collector;
    this.kind = kind;
  }

  @Override
  public Object emit(Object value, Continuation continuation) {
    return this.collector.emit(value, continuation);
  }
}
