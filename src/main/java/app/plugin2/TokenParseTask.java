/*
 * Parses the SDK's result string into a code, a message and a token, then passes them on through
 * notifyWithDefaults. The constructor that was used sets success, which picks the default code and
 * decides whether a token may be sent.
 */
package app.plugin2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one token result of the one-tap login SDK ({"code", "msg", "token"}) on the main thread and
 * hands it to Dart. Token first: the SDK's success; handler first: its failure.
 */
public final class TokenParseTask implements Runnable {
    public final OneClickLoginHandler handler;
    public final String ret;
    public final boolean success;

    public TokenParseTask(String ret, OneClickLoginHandler handler) {
        this.handler = handler;
        this.ret = ret;
        this.success = true;
    }

    public TokenParseTask(OneClickLoginHandler handler, String ret) {
        this.handler = handler;
        this.ret = ret;
        this.success = false;
    }

    @Override
    public void run() {
        // These are the values used when ret is null or not JSON: an empty code on success or
        // sdk_error on failure, with the raw text as msg.
        String code = success ? "" : "sdk_error";
        String msg = ret;
        String token = null;
        if (ret != null) {
            try {
                JSONObject json = new JSONObject(ret);
                code = json.optString("code", code);
                // Once ret parses, a missing msg becomes null and the raw text is no longer used,
                // while a missing code keeps its default.
                msg = json.optString("msg", null);
                token = success ? json.optString("token", null) : null;
            } catch (JSONException e) {
                // Not JSON: the raw text is the message.
            }
        }
        // For example, a failure whose ret is the non-JSON text "timeout" sends code sdk_error,
        // msg "timeout" and a null token.
        OneClickLoginHandler.notifyWithDefaults(handler, token, code, msg, success ? 0 : 1);
    }
}
