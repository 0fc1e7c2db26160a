package app.bridge2;

import java.util.HashMap;

/**
 * Stand-in for the extra values of a Xiaomi push SDK frame.
 */
public final class RequestExtras {
    public HashMap extraMap;
}
