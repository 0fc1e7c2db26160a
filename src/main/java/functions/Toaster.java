/*
 * One method taking the message text; the implementer decides how it is shown.
 */
package functions;

/** Where the WeChat pay helper sends a failure message for the user. */
public interface Toaster {
    void show(String message);
}
