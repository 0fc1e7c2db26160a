/*
 * Single-method callback handed a result object.
 */
package app.tasks;

public interface ResultListener {
    void onSuccess(Object result);
}
