package app.bridge3;

public final class PushException extends RuntimeException {
  public final Object details;
  public final String message;
  public final String code;

  /**
   * details is stored as given. getMessage returns this message field.
   */
  public PushException(String code, String message, String details) {
    this.code = code;
    this.message = message;
    this.details = details;
  }

  @Override
  public final String getMessage() {
    return message;
  }
}
