package io.flutter.plugin.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

// The Pigeon codecs of the push plugins extend this codec, and Dart reads what it writes.
public class StandardMessageCodecTest {
  private static byte[] bytes(ByteBuffer buffer) {
    ByteBuffer written = buffer.duplicate();
    written.flip();
    byte[] out = new byte[written.remaining()];
    written.get(out);
    return out;
  }

  /** As the engine hands a message on: the bytes written, from position 0. */
  private static ByteBuffer received(ByteBuffer buffer) {
    return ByteBuffer.wrap(bytes(buffer));
  }

  /** The shape of a Pigeon codec: one custom type, written as a type byte and a list. */
  private static final class PigeonCodec extends StandardMessageCodec {
    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
      if (value instanceof StringBuilder) {
        stream.write(129);
        writeValue(stream, Collections.singletonList(value.toString()));
      } else {
        super.writeValue(stream, value);
      }
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      if (type == (byte) 129) {
        return new StringBuilder((String) ((List<?>) readValue(buffer)).get(0));
      }
      return super.readValueOfType(type, buffer);
    }
  }

  @Test
  public void writesFlutterWireFormatAndReadsBackEveryStandardType() {
    StandardMessageCodec codec = StandardMessageCodec.INSTANCE;
    assertArrayEquals(new byte[] {12, 2, 3, 1, 0, 0, 0, 7, 1, 'a'},
        bytes(codec.encodeMessage(Arrays.asList(1, "a"))));
    // A double is aligned to 8 bytes from the start of the message.
    assertArrayEquals(new byte[] {12, 1, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xf8, 0x3f},
        bytes(codec.encodeMessage(Arrays.asList(1.5))));

    char[] longText = new char[300];
    Arrays.fill(longText, 'x');
    List<Object> all = Arrays.asList(null, true, 7, 1L << 40, 2.25, "h\u00e9", new String(longText),
        new byte[] {1, 2}, new int[] {3, 4}, new long[] {5}, new double[] {6.5},
        Collections.singletonMap("k", 5L), new BigInteger("123456789012345678901234567890"));
    List<?> back = (List<?>) codec.decodeMessage(received(codec.encodeMessage(all)));
    assertNull(back.get(0));
    assertEquals(Arrays.asList(true, 7, 1L << 40, 2.25, "h\u00e9", new String(longText)), back.subList(1, 7));
    assertArrayEquals(new byte[] {1, 2}, (byte[]) back.get(7));
    assertArrayEquals(new int[] {3, 4}, (int[]) back.get(8));
    assertArrayEquals(new long[] {5}, (long[]) back.get(9));
    assertArrayEquals(new double[] {6.5}, (double[]) back.get(10), 0);
    assertEquals(Collections.singletonMap("k", 5L), back.get(11));
    assertEquals(new BigInteger("123456789012345678901234567890"), back.get(12));
  }

  @Test
  public void methodCodecCarriesPigeonTypesAndErrorEnvelopes() {
    StandardMethodCodec codec = new StandardMethodCodec(new PigeonCodec());
    MethodCall call = codec.decodeMethodCall(received(
        codec.encodeMethodCall(new MethodCall("listen", Arrays.asList(new StringBuilder("z"), 2.0)))));
    assertEquals("listen", call.method);
    assertEquals("z", ((List<?>) call.arguments).get(0).toString());
    assertEquals(2.0, ((List<?>) call.arguments).get(1));
    assertEquals("z", codec.decodeEnvelope(received(codec.encodeSuccessEnvelope(new StringBuilder("z")))).toString());
    try {
      codec.decodeEnvelope(received(codec.encodeErrorEnvelope("code", "message", 3)));
      fail();
    } catch (FlutterException e) {
      assertEquals("code", e.code);
      assertEquals("message", e.getMessage());
      assertEquals(3, e.details);
    }
  }
}
