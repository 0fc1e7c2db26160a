package unnamed;

/**
 * The log-line outline: first, a, second, b, third.
 */
public final class MessageBuilder {
  public static StringBuilder withTwoInts(int a, int b, String first, String second, String third) {
    return new StringBuilder(first).append(a).append(second).append(b).append(third);
  }
}
