package app.billing;

/** Stand-in for Play Billing's internal failure reasons used in its own logging. */
public enum ErrorCode {
    OVERRIDE_ERROR
}
