package app.bridge2;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class NetworkFetcher {
    public Object headers;
    public Object code;
    public Object body;
}
