/*
 * Gives implementers the shared CodecProvider singleton as an interface constant.
 */
package app.garvetro;

public interface CodecHolder {
  CodecProvider PROVIDER = CodecProvider.INSTANCE;
}
