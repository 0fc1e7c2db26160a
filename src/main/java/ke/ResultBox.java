/*
 * Wraps any value in a box the Java side can build; failure stores the Result.Failure object made
 * by ResultKt.createFailure, and exceptionOrNull tells the two cases apart by checking for that
 * type.
 */
package ke;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * A kotlin.Result as Java hands it on. Java cannot construct the value class Result, so the
 * callbacks pass this box: value holds the success value, or a real kotlin.Result.Failure.
 */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    /** Result.exceptionOrNull() for a held value. */
    public static Throwable exceptionOrNull(Object value) {
        // Any value that is not a Result.Failure, null included, counts as a success and yields
        // null.
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }

    /** Result.failure(exception); Kotlin callers cannot reach createFailure themselves. */
    public static ResultBox failure(Throwable exception) {
        return new ResultBox(ResultKt.createFailure(exception));
    }

    /** Result.success(value), for Kotlin callers that name this box Result. */
    public static ResultBox success(Object value) {
        return new ResultBox(value);
    }
}
