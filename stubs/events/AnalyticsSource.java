// Stand-in for the media3 clock handed to the analytics collector; the app only casts to it.
package events;

public interface AnalyticsSource {
}
