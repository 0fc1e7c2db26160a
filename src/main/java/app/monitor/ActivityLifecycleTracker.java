/*
 * Tracks activity lifecycle events in one of two modes, chosen by the constructor and fixed in the
 * final mode field. Mode 0 ignores the activity and, on each start and stop, cancels and re-queues
 * task 4 on the shared TaskScheduler with a 60-second delay. Mode 1 reacts only when the activity
 * held by its ActivityHolder resumes while LegacyPayPlugin has a pending share result. In that
 * case it posts a delayed check on the plugin's main handler.
 */
package app.monitor;

import app.bridge.ActivityHolder;
import app.bridge.DelayedRunnable;
import app.plugin2.LegacyPayPlugin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import util.TaskScheduler;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
	// 0: reschedules task 4 on start/stop; 1: watches the activity held by an ActivityHolder
	public final int mode;
	/**
	 * In mode 1 this is the ActivityHolder; in mode 0 it is cast to ModuleInitializer and handed
	 * to the scheduler as task 4.
	 */
	public Object state;

	public ActivityLifecycleTracker() {
		this.mode = 0;
		this.state = null;
	}

	public ActivityLifecycleTracker(ActivityHolder activityHolder) {
		this.mode = 1;
		this.state = activityHolder;
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
		switch (this.mode) {
			case 0:
				return;
			default:
				// In mode 1 every callback except resume only rejects a null activity here.
				Intrinsics.checkNotNullParameter(activity, "a");
				return;
		}
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		switch (this.mode) {
			case 0:
				return;
			default:
				Intrinsics.checkNotNullParameter(activity, "a");
				return;
		}
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		switch (this.mode) {
			case 0: {
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(activity, "a");
				return;
			}
		}
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		switch (this.mode) {
			case 0:
				return;
			default:
				Intrinsics.checkNotNullParameter(activity, "activity");
				// Skips resumes that come sooner than 800 ms after the share began: a start at
				// 1000 and a resume at 1500 gives 500 < 800 and returns, while a resume at 1900
				// gives 900 and continues.
				if (!activity.equals(((ActivityHolder) this.state).activity) || LegacyPayPlugin.shareResult == null || System.currentTimeMillis() - LegacyPayPlugin.shareStartTime < 800) {
					return;
				}
				// Replace any pending runnable so only the latest resume is handled after the delay
				DelayedRunnable delayedRunnable = LegacyPayPlugin.shareResumeCheck;
				if (delayedRunnable != null) {
					LegacyPayPlugin.mainHandler.removeCallbacks(delayedRunnable);
				}
				DelayedRunnable delayedRunnable2 = new DelayedRunnable(1);
				// The check runs 400 ms after the resume, and its handle is saved so that a later
				// resume can cancel it.
				LegacyPayPlugin.mainHandler.postDelayed(delayedRunnable2, 400);
				LegacyPayPlugin.shareResumeCheck = delayedRunnable2;
				return;
		}
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		switch (this.mode) {
			case 0:
				return;
			default:
				Intrinsics.checkNotNullParameter(activity, "a");
				Intrinsics.checkNotNullParameter(bundle, "outState");
				return;
		}
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		switch (this.mode) {
			case 0: {
				// Cancelling first keeps at most one task 4 queued, so each start or stop pushes
				// its run back a full 60 seconds.
				TaskScheduler.getInstance().cancel(4);
				TaskScheduler.getInstance().schedule(4, (ModuleInitializer) this.state, 60000L);
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(activity, "a");
				return;
			}
		}
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		switch (this.mode) {
			case 0:
				TaskScheduler.getInstance().cancel(4);
				TaskScheduler.getInstance().schedule(4, (ModuleInitializer) this.state, 60000L);
				return;
			default:
				Intrinsics.checkNotNullParameter(activity, "a");
				return;
		}
	}

	private void handleCreate(Activity activity, Bundle bundle) {
	}

	private void handleDestroy(Activity activity) {
	}

	private void handlePause(Activity activity) {
	}

	private void handleResume(Activity activity) {
	}

	private void handleSaveState(Activity activity, Bundle bundle) {
	}
}
