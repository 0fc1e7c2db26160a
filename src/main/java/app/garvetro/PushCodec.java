/*
 * Extends the standard message codec with three custom tags, so writeValue and readValueOfType
 * must use matching tags and list orders.
 */
package app.garvetro;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The honor_push Pigeon codec: LogLevel as 129 and its raw value, ResultResp as 130 and TokenResp
 * as 131, each followed by its toList().
 */
public final class PushCodec extends StandardMessageCodec {
  @Override
  protected Object readValueOfType(byte type, ByteBuffer buffer) {
    switch (type) {
      case (byte) 129: {
        Object raw = readValue(buffer);
        // A null raw level stays null, and an unknown raw such as 9 also becomes null through
        // ofRaw.
        return raw == null ? null : LogLevel.ofRaw(((Number) raw).intValue());
      }
      case (byte) 130: {
        List list = (List) readValue(buffer);
        // Element order must match ResultResponse.toList: a Boolean, a number widened by toLong,
        // then a String.
        return new ResultResponse((Boolean) list.get(0), toLong(list.get(1)), (String) list.get(2));
      }
      case (byte) 131: {
        List list = (List) readValue(buffer);
        // Same layout for TokenResponse except that its first element is a String.
        return new TokenResponse((String) list.get(0), toLong(list.get(1)), (String) list.get(2));
      }
      default:
        return super.readValueOfType(type, buffer);
    }
  }

  @Override
  protected void writeValue(ByteArrayOutputStream stream, Object value) {
    if (value instanceof LogLevel) {
      stream.write(129);
      // The level goes out as its int value, which the 129 read case maps back through ofRaw.
      writeValue(stream, ((LogLevel) value).value);
    } else if (value instanceof ResultResponse) {
      stream.write(130);
      writeValue(stream, ((ResultResponse) value).toList());
    } else if (value instanceof TokenResponse) {
      stream.write(131);
      writeValue(stream, ((TokenResponse) value).toList());
    } else {
      // Anything else uses the standard encoding, so plain types keep their usual tags.
      super.writeValue(stream, value);
    }
  }

  // The standard codec reads a small long back as an Integer.
  private static Long toLong(Object value) {
    return value == null ? null : ((Number) value).longValue();
  }
}
