/*
 * Runs DelayedRunnable kind 2 on a position update and captures the content position it passes to
 * updateState. The stubbed timeline answers every period lookup with a period placed 3,000 into
 * its window, and the new snapshot sits at positionMs 500.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;

import common.Period;
import common.Timeline;

import org.junit.Test;

import playback.ArrayTimeline;
import playback.ExoPlayerTask;
import playback.PlaybackSnapshot;
import playback.UpdateMessage;

import source.MediaPeriodId;

public class DelayedRunnableTest {

    @Test
    public void discontinuityStartsAtThePeriodsOffsetInItsWindow() {
        long[] reported = new long[1];
        ExoPlayerTask player = new ExoPlayerTask() {
            @Override
            public void updateState(PlaybackSnapshot snapshot, int reason, boolean positionChanged, long pendingPosition, long contentPositionMs, int windowIndex) {
                // Only the content position is kept; this stub ignores the other arguments.
                reported[0] = contentPositionMs;
            }
        };
        player.pendingOps = 1;
        player.currentSnapshot = new PlaybackSnapshot();
        player.currentSnapshot.timeline = new Timeline();
        player.currentSnapshot.periodId = new MediaPeriodId();
        PlaybackSnapshot snapshot = new PlaybackSnapshot();
        snapshot.timeline = new ArrayTimeline() {
            @Override
            public boolean isEmpty() {
                return false;
            }

            @Override
            public Period getPeriodByUid(Object uid, Period period) {
                period.durationUs = 10_000;
                period.positionInWindowUs = 3_000;
                return period;
            }
        };
        snapshot.periodId = new MediaPeriodId();
        snapshot.positionMs = 500;
        UpdateMessage update = new UpdateMessage();
        update.delta = 1;
        update.updatePosition = true;
        update.snapshot = snapshot;
        new DelayedRunnable(2, player, update).run();
        // The expected 3,500 is the period's positionInWindowUs of 3,000 plus the snapshot's
        // positionMs of 500.
        assertEquals(3_500, reported[0]);
    }
}
