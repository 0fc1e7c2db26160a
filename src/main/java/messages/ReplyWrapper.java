package messages;

import java.util.List;

import results.Results;

/**
 * Wraps a value as a Pigeon success reply.
 */
public final class ReplyWrapper {
    public static List wrap(Object value) {
        return Results.ok(value);
    }
}
