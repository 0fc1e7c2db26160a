package app.state;

import td.n_2;

public final class PushServiceHolder {
    public static final PushServiceHolder INSTANCE = new PushServiceHolder();
    public static final kotlin.Lazy lazyApi = kotlin.LazyKt.lazy(new unnamed.Callback(11));

    /**
     * The value from getValue is cast to n_2; any other type throws ClassCastException.
     */
    public static n_2 getApi() {
        return (n_2) lazyApi.getValue();
    }
}
