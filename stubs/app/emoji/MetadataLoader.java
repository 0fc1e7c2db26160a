// Stand-in for the emoji library's metadata loader interface.
package app.emoji;

import app.monitor.AppMonitorDelegate;

public interface MetadataLoader {
    void initialize(AppMonitorDelegate callback);
}
