/*
 * Reading PROVIDER loads CodecProvider but does not build the codec, which is created lazily by
 * getCodec.
 */
package app.state;

public interface CodecHolder {
    /**
     * Every implementer shares this one CodecProvider.INSTANCE.
     */
    CodecProvider PROVIDER = CodecProvider.INSTANCE;
}
