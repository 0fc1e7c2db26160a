/*
 * Unchecked exception carrying the three Pigeon error fields; the superclass gets no message, so
 * getMessage is overridden to return the stored one.
 */
package app.bridge3;

/** The error a Pigeon API hands back to Dart: code, message and details. */
public final class FlutterError extends RuntimeException {
  public final Object details;
  public final String message;
  public final String code;

  /**
   * details is stored as given. getMessage returns this message field.
   */
  public FlutterError(String code, String message, String details) {
    this.code = code;
    this.message = message;
    this.details = details;
  }

  @Override
  public final String getMessage() {
    return message;
  }
}
