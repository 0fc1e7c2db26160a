/*
 * Forwards verbose messages, with or without a throwable, to the Android log under whatever tag
 * the public tag field holds.
 */
package app.billing;

import android.util.Log;

import logging.Logger;

public final class AndroidLogger implements Logger {
    public String tag;

    @Override
    public final void verbose(String str, Throwable th) {
        Log.v(this.tag, str, th);
    }

    @Override
    public final void verbose(String str) {
        Log.v(this.tag, str);
    }
}
