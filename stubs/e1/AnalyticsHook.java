// Stand-in for media3's AnalyticsListener; the app only casts to it.
package e1;

public interface AnalyticsHook {
}
