package handlers;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class EventHandlerHolder {
}
