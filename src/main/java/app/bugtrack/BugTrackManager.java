/*
 * A single BugTrackClient created when this class loads and shared by every caller.
 */
package app.bugtrack;

import app.tracking.BugTrackClient;

/**
 * Holds the one client through which device-fingerprint logs are uploaded.
 */
public final class BugTrackManager {
    public static final BugTrackClient client = new BugTrackClient();
}
