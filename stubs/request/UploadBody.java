package request;

import app.network.EventPayload;

import header.DeviceHeader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the HMS HiAnalytics upload body (work key, header, device info, environment,
 * events) with its JSON.
 */
public final class UploadBody {
    public String extraParams;
    public String workKey;
    public EventPayload header;
    public EventPayload deviceInfo;
    public DeviceHeader environment;
    public ArrayList events;

    public UploadBody(int kind) {
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("extraParams", extraParams);
        json.put("serviceid", header == null ? "" : header.serviceTag);
        json.put("requestid", header == null ? "" : header.requestId);
        json.put("appid", header == null ? "" : header.appId);
        json.put("timestamp", header == null ? "" : header.timestamp);
        json.put("model", environment == null ? "" : environment.model);
        json.put("channel", environment == null ? "" : environment.channel);
        json.put("events", events == null ? 0 : events.size());
        return json;
    }
}
