/*
 * One class serves several roles, each chosen by what target holds: a SparseBooleanArray for
 * collecting flags, a DiskStorage for a file-tree cleanup walk, a PendingKeyEvent for a key reply,
 * or a k0 for sending events. Each method casts target to the type it expects, so calling it on a
 * handler built for another role throws ClassCastException. The finished flag means something
 * different in each role: the flag set is closed, the walk is inside the version directory, the
 * key reply has been given, or logging is disabled.
 */
package app.billing;

import android.util.SparseBooleanArray;

import com.google.common.base.Preconditions;

import com.google.android.gms.internal.play_billing.o5_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.xiaomi.push.service.k0;

import diskcache.DiskStorage;

import events.TransportEvent;

import filetree.FileVisitor;

import flags.FlagSet;

import keyboard.PendingKeyEvent;

import validation.Conditions;

import java.io.File;

public final class EventHandler implements FileVisitor {
    public boolean finished;
    public Object target;

    /**
     * Prepares the handler for the add and build calls.
     */
    public EventHandler() {
        this.target = new SparseBooleanArray();
    }

    /**
     * Records i as a set flag. Guava's checkState throws IllegalStateException once build has run.
     */
    public void add(int i) {
        Preconditions.checkState(!this.finished);
        ((SparseBooleanArray) this.target).append(i, true);
    }

    /**
     * Can succeed only once. It hands the array to FlagSet and marks the handler finished, so any
     * later add or build call throws.
     */
    public FlagSet build() {
        Preconditions.checkState(!this.finished);
        this.finished = true;
        return new FlagSet((SparseBooleanArray) this.target);
    }

    // Keeps recent temporary files and content files; anything else is deleted.
    @Override
    public void cleanupFile(File file) {
        // Files are only kept while the walk is inside the version directory. Any file outside it
        // is deleted whatever its extension.
        if (this.finished) {
            DiskStorage storage = (DiskStorage) this.target;
            CacheFileInfo info = DiskStorage.parseFileInfo(storage, file);
            if (info != null) {
                String extension = info.extension;
                if (extension != ".tmp") {
                    Conditions.checkState(extension == ".cnt");
                    return;
                } else {
                    long lastModified = file.lastModified();
                    storage.clock.getClass();
                    // A .tmp file changed within the last TEMP_FILE_MAX_AGE milliseconds is kept.
                    // An older one falls through and is deleted.
                    if (lastModified > System.currentTimeMillis() - DiskStorage.TEMP_FILE_MAX_AGE) {
                        return;
                    }
                }
            }
        }
        file.delete();
    }

    @Override
    public void onFileStart(File file) {
        // Marks the walk as inside the version directory when that directory is entered.
        if (this.finished || !file.equals(((DiskStorage) this.target).versionDirectory)) {
            return;
        }
        this.finished = true;
    }

    /**
     * Each callback may reply only once. Every reply lowers the shared unreplied count and ORs in
     * its result. With two callbacks that both pass false, the count goes 2, then 1, then 0, and
     * onUnhandled fires once, on the last reply.
     */
    public void onKeyEventHandled(boolean eventHandled) {
        if (this.finished) {
            throw new IllegalStateException("The onKeyEventHandledCallback should be called exactly once.");
        }
        this.finished = true;
        PendingKeyEvent pending = (PendingKeyEvent) this.target;
        int remaining = pending.unrepliedCount - 1;
        pending.unrepliedCount = remaining;
        boolean handled = pending.handled | eventHandled;
        pending.handled = handled;
        if (remaining == 0 && !handled) {
            pending.manager.onUnhandled(pending.keyEvent);
        }
    }

    @Override
    public void onFileDelete(File file) {
        // The delete check runs before finished is reset. Because finished is still true at that
        // point, the version directory itself survives, and the root directory is never deleted.
        DiskStorage storage = (DiskStorage) this.target;
        if (!storage.rootDirectory.equals(file) && !this.finished) {
            file.delete();
        }
        if (this.finished && file.equals(storage.versionDirectory)) {
            this.finished = false;
        }
    }

    /**
     * A failure inside k0.z is caught and logged, so sending an event never throws to the caller.
     */
    public void logEvent(o5_2 event) {
        if (this.finished) {
            q1_2.g("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((k0) this.target).z(new TransportEvent(event));
        } catch (Throwable e) {
            q1_2.g("BillingLogger", "logging failed.");
        }
    }

    // Leaves the target unset.
    public EventHandler(int i) {}
}
