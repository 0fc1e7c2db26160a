/*
 * ok wraps the value in an immutable one-element list; null gives [null].
 */
package results;

import java.util.Collections;
import java.util.List;

/**
 * A Pigeon success reply: the value alone in a one-element list.
 */
public final class Results {
    public static List ok(Object value) {
        return Collections.singletonList(value);
    }
}
