/*
 * Single-method callback; implementations decide when and how the given context's upload runs.
 */
package app.bridge2;

/** Schedules an upload of a transport context's stored events (datatransport's WorkScheduler). */
public interface UploadScheduler {

    void schedule(Object transportContext, int attemptNumber, boolean force);
}
