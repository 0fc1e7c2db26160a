package app.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for an HMS HiAnalytics cached event: its JSON form.
 */
public class CachedEvent {
    public JSONObject json = new JSONObject();

    public JSONObject toJson() throws JSONException {
        return json;
    }
}
