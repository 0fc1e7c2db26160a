package rendering;

import app.bridge2.ResultSink;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a carried library's result holder. */
public class ResultHolder {
    public final AtomicReference result = new AtomicReference();
    public Object state;

    public Object applyResult(ResultSink sink, Object state, int flags) {
        return state;
    }
}
