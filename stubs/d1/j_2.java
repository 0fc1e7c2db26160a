// Stand-in for media3's playback exception: its kind, error code and cause.
package d1;

public class j_2 extends Exception {
    public final int type;
    public final int errorCode;

    public j_2(int type, int errorCode, Throwable cause) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
