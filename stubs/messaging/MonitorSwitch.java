package messaging;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class MonitorSwitch {
    public void retryWithAuth() {}
    public Object session;
    public Object nextCseq;
    public Object createRequest(int a0, java.lang.String a1, java.lang.Object a2, android.net.Uri a3) { return null; }
    public void send(java.lang.Object a0) {}
}
