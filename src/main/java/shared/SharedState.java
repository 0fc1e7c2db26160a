package shared;

/**
 * The type of AppUtils.sInstance, a singleton slot that nothing fills.
 */
public final class SharedState {
}
