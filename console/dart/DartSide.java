// The part Dart plays, and no more: takes one call a line ("<channel> [<method>] [<JSON arguments>]",
// the method only on method channels), encodes it with that channel's codec as Dart would, sends it
// through the engine's messenger, and prints the decoded reply. What the plugins send to Dart unasked
// is printed as "=> <channel> <value>" and answered null, as Dart with no handler for it does. A Pigeon
// class or enum is given as {"$pigeon": <type byte>, "value": <its list or raw int>}.
package dart;

import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.shadows.ShadowLooper;

public class DartSide {
  /**
   * Upper bound on how long each call blocks for its reply before printing how many are still
   * pending.
   */
  private static final long REPLY_WAIT_MS = 3000;
  /** Dart writes the standard values alike whatever Pigeon codec the platform side has. */
  private static final StandardMessageCodec DART = new DartCodec(false);
  /** Pigeon's Dart codecs write every int as an int64. */
  private static final StandardMessageCodec PIGEON_DART = new DartCodec(true);

  /**
   * Writes values the way the Dart side encodes them: a PigeonValue as its type byte followed by
   * its value, everything else through the standard codec.
   */
  private static final class DartCodec extends StandardMessageCodec {
    final boolean intsAsLong;

    DartCodec(boolean intsAsLong) {
      this.intsAsLong = intsAsLong;
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
      if (value instanceof PigeonValue) {
        stream.write(((PigeonValue) value).type);
        // The wrapped value goes through writeValue again, so nested PigeonValues and the int
        // widening apply inside it too.
        writeValue(stream, ((PigeonValue) value).value);
      } else {
        // With intsAsLong, 5 is written as 5L, so the standard codec tags it as a 64-bit int;
        // without it an Integer keeps its 32-bit form.
        super.writeValue(stream, intsAsLong && value instanceof Integer ? (Object) (long) (int) value : value);
      }
    }
  }

  /**
   * A value parsed from {"$pigeon": type, "value": ...}; only DartCodec knows how to write it.
   */
  private static final class PigeonValue {
    final int type;
    final Object value;

    PigeonValue(int type, Object value) {
      this.type = type;
      this.value = value;
    }
  }

  private final DartExecutor messenger;
  private final PrintStream out;
  /**
   * Counts calls sent whose reply hasn't come yet; it is atomic because replies can arrive on
   * other threads.
   */
  private final AtomicInteger pending = new AtomicInteger();

  public DartSide(DartExecutor messenger, PrintStream out) {
    this.messenger = messenger;
    this.out = out;
    // Every message the platform side sends to Dart lands here; it is decoded with the codec the
    // channel was set up with and always answered null.
    messenger.dart = (channel, message, reply) -> {
      print("=> " + channel + " " + decodeUnasked(messenger.channelCodecs.get(channel), message));
      reply.reply(null);
    };
  }

  /** Sends one call; prints its reply when it comes (waiting a while for replies made off the main thread). */
  public void call(String line) throws JSONException {
    // "chan m {\"x\":1}" gives channel "chan" and rest "m {\"x\":1}".
    String[] parts = line.trim().split("\\s+", 2);
    String channel = parts[0];
    String rest = parts.length > 1 ? parts[1].trim() : "";
    Object codec = messenger.channelCodecs.get(channel);
    // Channels named with Pigeon's prefix get the codec that widens ints to int64.
    StandardMessageCodec dart = channel.startsWith("dev.flutter.pigeon.") ? PIGEON_DART : DART;
    ByteBuffer message;
    if (codec instanceof MethodCodec) {
      // The first word of rest is the method name; anything after it is the JSON arguments.
      String[] call = rest.split("\\s+", 2);
      // A standard method codec is rebuilt on the Dart-side message codec so arguments are written
      // as Dart writes them; any other method codec is used as the channel has it.
      MethodCodec encoder = codec instanceof StandardMethodCodec ? new StandardMethodCodec(dart) : (MethodCodec) codec;
      message = encoder.encodeMethodCall(
          new MethodCall(call[0], fromJson(call.length > 1 ? call[1] : "")));
    } else {
      // A channel nothing set up yet is answered null whatever it is sent.
      message = (codec == null || codec instanceof StandardMessageCodec ? dart : (MessageCodec) codec)
          .encodeMessage(fromJson(rest));
    }
    // Counted before dispatching, since the reply can arrive during the dispatch itself; the catch
    // takes the count back when dispatch throws, so the wait below doesn't wait for a reply that
    // never comes.
    pending.incrementAndGet();
    try {
      messenger.dispatchMessageFromDart(channel, message, reply -> {
        // The reply is decoded with the channel's own codec, since the platform side wrote it.
        print("<- " + decodeReply(codec, reply));
        pending.decrementAndGet();
      });
    } catch (RuntimeException | Error e) {
      pending.decrementAndGet();
      throw e;
    }
    waitForReplies(REPLY_WAIT_MS);
  }

  /** Runs what the main looper holds until every reply is in or the time is up. */
  public void waitForReplies(long millis) {
    long end = System.currentTimeMillis() + millis;
    do {
      // Only the main thread may idle the main looper; from any other thread this just waits for
      // replies.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        ShadowLooper.idleMainLooper();
      }
      // Checked after idling, so a reply the looper has just delivered ends the wait at once.
      if (pending.get() == 0) {
        return;
      }
      try {
        // Polls every 10 ms so replies made on other threads have time to arrive; 3000 ms allows
        // about 300 rounds.
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // Restores the interrupt flag and stops waiting.
        Thread.currentThread().interrupt();
        return;
      }
    } while (System.currentTimeMillis() < end);
    print("(" + pending.get() + " reply still pending)");
  }

  /**
   * Synchronized so that lines printed by replies on different threads never interleave.
   */
  private synchronized void print(String text) {
    out.println(text);
    out.flush();
  }

  private static String decodeReply(Object codec, ByteBuffer reply) {
    if (reply == null) {
      // A call whose method has no handler comes back as a null reply on a method channel.
      return codec instanceof MethodCodec ? "null (not implemented)" : "null";
    }
    try {
      if (codec instanceof MethodCodec) {
        // decodeEnvelope throws FlutterException for an error envelope, which the catch prints as
        // its code, message and details.
        return toJson(((MethodCodec) codec).decodeEnvelope(reply));
      }
      return toJson(((MessageCodec) codec).decodeMessage(reply));
    } catch (FlutterException e) {
      return "error " + e.code + ": " + e.getMessage() + " " + toJson(e.details);
    }
  }

  /** Platform to Dart on a method codec is a method call (MethodChannel) or an envelope (EventChannel). */
  private static String decodeUnasked(Object codec, ByteBuffer message) {
    if (message == null) {
      // A null message is how an event stream reports its end.
      return "end of stream";
    } else if (codec instanceof MethodCodec) {
      try {
        // duplicate() leaves the original buffer's position untouched, so bytes that are not a
        // method call can be decoded again from the start.
        MethodCall call = ((MethodCodec) codec).decodeMethodCall(message.duplicate());
        return call.method + " " + toJson(call.arguments);
      } catch (RuntimeException notACall) {
        // Not a method call, so it is taken as an event channel envelope, either a value or an
        // error.
        return decodeReply(codec, message);
      }
    } else if (codec instanceof MessageCodec) {
      return toJson(((MessageCodec) codec).decodeMessage(message));
    }
    // With no known codec for the channel, only the byte count is shown.
    return message.remaining() + " bytes";
  }

  /** JSON as Dart's codecs hand it to the platform: maps, lists, and ints as Integer when they fit. */
  static Object fromJson(String json) throws JSONException {
    // An empty string means no arguments and becomes null.
    return json.isEmpty() ? null : plain(new JSONTokener(json).nextValue());
  }

  private static Object plain(Object value) throws JSONException {
    if (value == JSONObject.NULL) {
      return null;
    } else if (value instanceof JSONObject && ((JSONObject) value).has("$pigeon")) {
      return new PigeonValue(((JSONObject) value).getInt("$pigeon"), plain(((JSONObject) value).opt("value")));
    } else if (value instanceof JSONObject) {
      // LinkedHashMap keeps the keys in the order the JSONObject's iterator yields them.
      Map<String, Object> map = new LinkedHashMap<>();
      JSONObject object = (JSONObject) value;
      for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, plain(object.get(key)));
      }
      return map;
    } else if (value instanceof JSONArray) {
      List<Object> list = new ArrayList<>();
      JSONArray array = (JSONArray) value;
      for (int i = 0; i < array.length(); i++) {
        list.add(plain(array.get(i)));
      }
      return list;
    } else if (value instanceof Long && (long) value == (int) (long) value) {
      return (int) (long) value;
    }
    return value;
  }

  /**
   * Renders decoded values as JSON-like text; numbers, booleans and any other object fall through
   * to toString.
   */
  static String toJson(Object value) {
    if (value == null || value == JSONObject.NULL) {
      return "null";
    } else if (value instanceof CharSequence) {
      return JSONObject.quote(value.toString());
    } else if (value instanceof Map) {
      StringBuilder text = new StringBuilder("{");
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        // Map keys are turned into strings and quoted; text.length() > 1 marks every entry after
        // the first, which gets a comma.
        text.append(text.length() > 1 ? ", " : "").append(toJson(String.valueOf(entry.getKey())))
            .append(": ").append(toJson(entry.getValue()));
      }
      return text.append("}").toString();
    } else if (value instanceof List || value.getClass().isArray()) {
      List<?> list = value instanceof List ? (List<?>) value : arrayList(value);
      StringBuilder text = new StringBuilder("[");
      for (Object item : list) {
        text.append(text.length() > 1 ? ", " : "").append(toJson(item));
      }
      return text.append("]").toString();
    }
    return value.toString();
  }

  private static List<Object> arrayList(Object array) {
    List<Object> list = new ArrayList<>();
    for (int i = 0; i < Array.getLength(array); i++) {
      // Array.get boxes primitive elements, so toJson sees Integer, Double and the like.
      list.add(Array.get(array, i));
    }
    return list;
  }
}
