// Stand-in for the analytics SDK's network-change receiver: the broadcast actions it listens to.
package app.task;

public final class NetworkChangeReceiver {
    public static final String[] actions = {"android.net.conn.CONNECTIVITY_CHANGE"};
}
