/*
 * A single-method callback through which a JSONObject result is handed back.
 */
package app.receiver;

import org.json.JSONObject;

/**
 * Where a request's result is sent back.
 */
public interface ReceiverRegistration {
    void send(JSONObject result);
}
