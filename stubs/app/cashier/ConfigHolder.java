package app.cashier;

import org.json.JSONObject;

/** Stand-in for the Alipay SDK's dynamic cashier config: a JSON object merged from the server. */
public class ConfigHolder {
    private JSONObject config = new JSONObject();

    public void applyConfig(JSONObject update) throws Exception {
        for (java.util.Iterator<String> keys = update.keys(); keys.hasNext(); ) {
            String key = keys.next();
            config.put(key, update.get(key));
        }
    }

    public JSONObject toJson() {
        return config;
    }
}
