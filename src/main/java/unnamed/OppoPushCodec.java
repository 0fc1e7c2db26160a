/*
 * Extends Flutter's standard codec with the push enums and event classes. Writing emits a one-byte
 * tag and then sends the payload through writeValue again, so an enum becomes a tagged integer and
 * an event a tagged list. Reading reverses this: it first reads the nested value, then rebuilds
 * the object according to the tag. Tags outside 129-137 are left to the standard codec in both
 * directions.
 */
package unnamed;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import push.bridge.ErrorEvent;
import app.garvetro.LogLevel;
import push.bridge.NotificationStatus;
import push.bridge.NotificationStatusEvent;
import push.bridge.PushStatus;
import push.bridge.PushStatusEvent;
import push.bridge.RegisterEvent;
import push.bridge.SetPushTimeEvent;
import push.bridge.UnRegisterEvent;

/**
 * The oppo_push Pigeon codec, for the request channels and the event stream alike (kind 5): the
 * enums as 129-131 and their raw value, the events as 132-137 and their toList().
 */
public final class OppoPushCodec extends StandardMessageCodec {
  public final int kind;

  public OppoPushCodec(int kind) {
    this.kind = kind;
  }

  @Override
  protected Object readValueOfType(byte type, ByteBuffer buffer) {
    // Masking with 0xff reads the signed byte as 0-255, so tag 129, which is -127 as a Java byte,
    // compares correctly.
    if ((type & 0xff) < 129 || (type & 0xff) > 137) {
      return super.readValueOfType(type, buffer);
    }
    Object value = readValue(buffer);
    if (value == null) {
      // A null payload gives null for any custom tag, before any cast is tried.
      return null;
    }
    if ((type & 0xff) <= 131) {
      // PushStatus and NotificationStatus are picked by their position in values(). Reordering
      // those constants changes what an incoming number means, and an out-of-range number throws.
      int raw = ((Number) value).intValue();
      switch (type & 0xff) {
        case 129:
          return LogLevel.ofRaw(raw);
        case 130:
          return PushStatus.values()[raw];
        default:
          // Only tag 131 can reach this branch.
          return NotificationStatus.values()[raw];
      }
    }
    List list = (List) value;
    // Every event list starts with its code, taken as a long whatever integer width arrived. The
    // remaining elements are cast by position, and those positions must match what toList() writes
    // on the sending side.
    long code = ((Number) list.get(0)).longValue();
    switch (type & 0xff) {
      case 132:
        return new ErrorEvent(code, (String) list.get(1), (String) list.get(2), (String) list.get(3));
      case 133:
        return new RegisterEvent(code, (String) list.get(1), (String) list.get(2), (String) list.get(3));
      case 134:
        return new UnRegisterEvent(code, (String) list.get(1), (String) list.get(2));
      case 135:
        return new SetPushTimeEvent(code, (String) list.get(1));
      case 136:
        // The list element is already a PushStatus, because reading the list ran each item back
        // through this codec.
        return new PushStatusEvent(code, (PushStatus) list.get(1));
      default:
        return new NotificationStatusEvent(code, (NotificationStatus) list.get(1));
    }
  }

  @Override
  protected void writeValue(ByteArrayOutputStream stream, Object value) {
    if (value instanceof LogLevel) {
      stream.write(129);
      writeValue(stream, ((LogLevel) value).value);
    } else if (value instanceof PushStatus) {
      stream.write(130);
      writeValue(stream, ((PushStatus) value).code);
    } else if (value instanceof NotificationStatus) {
      stream.write(131);
      writeValue(stream, ((NotificationStatus) value).code);
    } else if (value instanceof ErrorEvent) {
      stream.write(132);
      writeValue(stream, ((ErrorEvent) value).toList());
    } else if (value instanceof RegisterEvent) {
      stream.write(133);
      writeValue(stream, ((RegisterEvent) value).toList());
    } else if (value instanceof UnRegisterEvent) {
      stream.write(134);
      writeValue(stream, ((UnRegisterEvent) value).toList());
    } else if (value instanceof SetPushTimeEvent) {
      stream.write(135);
      writeValue(stream, ((SetPushTimeEvent) value).toList());
    } else if (value instanceof PushStatusEvent) {
      stream.write(136);
      // The nested writeValue call goes through this override again, so the enum inside a
      // PushStatusEvent list gets its own tag 130.
      writeValue(stream, ((PushStatusEvent) value).toList());
    } else if (value instanceof NotificationStatusEvent) {
      stream.write(137);
      writeValue(stream, ((NotificationStatusEvent) value).toList());
    } else {
      super.writeValue(stream, value);
    }
  }
}
