/* Stand-in for media3's MediaSource.MediaPeriodId, only handed on by CallbackTask. */
package t1;

public final class b0_2 {
}
