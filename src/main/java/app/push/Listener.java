/*
 * Callbacks for a finished operation and for each delivered ResultHolder.
 */
package app.push;

import db.ResultHolder;

public interface Listener {
    void onFinish();

    void onResult(ResultHolder resultHolder);
}
