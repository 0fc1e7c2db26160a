package app.analytics;

/** Stand-in for media3's AnalyticsListener.EventTime (only its type is used here). */
public class EventMoment {
}
