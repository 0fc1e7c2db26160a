/*
 * A single-method interface, so a method reference such as Flutter's EventSink::success can
 * implement it.
 */
package events;

/**
 * The OPPO plugin's side of the event stream: each event task sends through it.
 */
public interface EventSink {
  void send(Object event);
}
