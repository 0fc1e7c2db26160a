package app.state;

public interface PushApiProvider {
    /**
     * Every implementer shares this one PushServiceHolder.INSTANCE.
     */
    PushServiceHolder pushApi = PushServiceHolder.INSTANCE;
}
