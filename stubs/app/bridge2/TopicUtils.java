// Stand-in for the Xiaomi push SDK's topic formatter for log lines.
package app.bridge2;

public final class TopicUtils {
    public static String formatTopic(String topic) {
        return "topic<" + topic + ">";
    }
}
