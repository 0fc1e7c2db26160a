/*
 * Exposes the CodecProvider singleton as an interface constant; reading it starts CodecProvider's
 * class initialisation.
 */
package push.bridge;

public interface CodecHolder {
  /**
   * Implicitly public static final; it refers to CodecProvider.INSTANCE.
   */
  CodecProvider PROVIDER = CodecProvider.INSTANCE;
}
