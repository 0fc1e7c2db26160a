package app.network;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class Options {
    public void complete(printing.AsyncJob a0, boolean a1, String a2) {}
    public Options(int a0, rtsp.RtspHeaders a1, java.lang.Object a2) {}
}
