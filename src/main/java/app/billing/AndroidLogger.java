package app.billing;

import android.util.Log;

import logging.Logger;

/**
 * Forwards verbose output to android.util.Log under tag.
 */
public final class AndroidLogger implements Logger {
    public String tag;

    @Override
    public final void verbose(String message, Throwable error) {
        Log.v(this.tag, message, error);
    }

    @Override
    public final void verbose(String message) {
        Log.v(this.tag, message);
    }
}
