// Stand-in for media3's Player.Listener: the two callbacks the app makes.
package player;

public interface PlayerListener {
    void onError(Exception error);

    void onEventsDone();
}
