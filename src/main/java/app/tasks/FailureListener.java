/*
 * Single-method callback handed an Exception.
 */
package app.tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
