package rendering;

/** Stand-in for the Flutter engine's platform views: a type the merged dispatchers name; called members only. */
public class ResultHolder {
    public Object result;
    public Object state;
    public Object applyResult(app.bridge2.ResultSink a0, java.lang.Object a1, int a2) { return null; }
}
