/* Stand-in for media3's MediaLoadData, only handed on by CallbackTask. */
package q1;

public final class MediaLoadData {
}
