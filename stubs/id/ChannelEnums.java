// Stand-in for the Flutter platform channel's sound and haptic feedback names: the sound type
// (1 click, 2 alert) and the android HapticFeedbackConstants value for each name.
package id;

import android.view.HapticFeedbackConstants;

public final class ChannelEnums {
    public static int soundFromValue(String encodedName) throws NoSuchFieldException {
        if ("SystemSoundType.click".equals(encodedName)) {
            return 1;
        }
        if ("SystemSoundType.alert".equals(encodedName)) {
            return 2;
        }
        throw new NoSuchFieldException("No such SoundType: " + encodedName);
    }

    public static int hapticFeedbackFromValue(String encodedName) throws NoSuchFieldException {
        if (encodedName == null) {
            return HapticFeedbackConstants.LONG_PRESS;
        }
        switch (encodedName) {
            case "HapticFeedbackType.lightImpact":
                return HapticFeedbackConstants.VIRTUAL_KEY;
            case "HapticFeedbackType.mediumImpact":
                return HapticFeedbackConstants.KEYBOARD_TAP;
            case "HapticFeedbackType.heavyImpact":
                return HapticFeedbackConstants.CONTEXT_CLICK;
            case "HapticFeedbackType.selectionClick":
                return HapticFeedbackConstants.CLOCK_TICK;
            default:
                throw new NoSuchFieldException("No such HapticFeedbackType: " + encodedName);
        }
    }
}
