// Stand-in for the event transport library's destination (backend name and priority).
package app.transport;

import app.priority.Priority;

public final class Backend {
    public final String name;
    public final Priority priority;

    public Backend(String name, Priority priority) {
        this.name = name;
        this.priority = priority;
    }
}
