/*
 * Immutable value that PigeonCodec writes and reads as a two-element list under tag 129.
 */
package app.pigeon;

import java.util.Arrays;
import java.util.List;

/**
 * A billing result as the in_app_purchase Pigeon API sends it: response code and debug message.
 */
public final class BillingResultMessage {
    public final long responseCode;
    public final String debugMessage;

    public BillingResultMessage(long responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /**
     * The order, code then message, is the wire layout: PigeonCodec reads index 0 as the code,
     * widened from any Number, and index 1 as the message.
     */
    public List toList() {
        return Arrays.asList(responseCode, debugMessage);
    }
}
