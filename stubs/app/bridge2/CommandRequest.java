// Stand-in for the Xiaomi push SDK's topic request sent to the push service.
package app.bridge2;

public class CommandRequest {
    public String id;
    public String appId;
    public String topic;
    public String packageName;
    public String category;
}
