package app.transport;

import android.content.Context;

import app.connect.ConnectResult;
import app.request.ConnectRequest;

/** Stand-in for the Alipay SDK's connection to its server. No Alipay server is reachable here, so there is no response. */
public class Connector {
    public final int kind;

    public Connector(int kind) {
        this.kind = kind;
    }

    public ConnectResult connect(ConnectRequest request, Context context, String extra) {
        return null;
    }
}
