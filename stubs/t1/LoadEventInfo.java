/* Stand-in for media3's LoadEventInfo, only handed on by CallbackTask. */
package t1;

public final class LoadEventInfo {
}
