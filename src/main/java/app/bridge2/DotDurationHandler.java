package app.bridge2;

import com.xiaomi.push.service.e1_2;

import logging.Logger2;
import unnamed.FlutterChannelUtil;

/**
 * Applies a positive dot duration from the message to the shared state. Zero or negative values
 * are ignored.
 */
public final class DotDurationHandler extends e1_2 {
    @Override
    public final void a(EmbeddedMessage message) {
        if (message.hasDotDuration) {
            DefaultConfig state = SettingsHolder.INSTANCE;
            int seconds = message.dotDuration;
            if (seconds > 0) {
                // Converts seconds to milliseconds. For example, 90 becomes 90000. Past seven days
                // the product would overflow, so those take the cap at once.
                int durationMillis = seconds > 604800 ? 604800000 : seconds * 1000;
                // Capped at seven days.
                if (durationMillis > 604800000) {
                    durationMillis = 604800000;
                }
                // The start time resets only when the duration changes or the state was off, so a
                // repeat keeps the current window.
                if (state.durationMillis != durationMillis || !state.enabled) {
                    state.enabled = true;
                    state.startTime = System.currentTimeMillis();
                    state.durationMillis = durationMillis;
                    Logger2.info(FlutterChannelUtil.concat(durationMillis, "enable dot duration = ", " start = ")
                            .append(state.startTime).toString());
                }
            }
        }
    }
}
