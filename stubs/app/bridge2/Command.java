// Stand-in for the Xiaomi push SDK's command names, as they appear in command results.
package app.bridge2;

public final class Command {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_UNREGISTER = "unregister";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";
    public static final String COMMAND_SET_ACCOUNT = "set-account";
    public static final String COMMAND_UNSET_ACCOUNT = "unset-account";
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";
    public static final String COMMAND_UNSUBSCRIBE_TOPIC = "unsubscribe-topic";
    public static final String COMMAND_SET_ACCEPT_TIME = "accept-time";
    public static final String COMMAND_ENABLE_PUSH = "enable-push";
    public static final String COMMAND_DISABLE_PUSH = "disable-push";
    public static final String COMMAND_SET_NOTIFY_TYPE = "notify-type";
}
