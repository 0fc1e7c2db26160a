/*
 * Adds four tagged types to the standard codec. Each custom value is written as its tag byte
 * followed by a standard-encoded payload: a plain int for LogLevel and a two-element list for the
 * responses. On read, the tag decides how that payload is rebuilt. Unknown tags go to the
 * superclass, and nested values pass through the recursive readValue and writeValue.
 */
package app.state;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import unnamed.LogLevel;

/**
 * The vivo_push Pigeon codec: the standard codec plus LogLevel (129, its ordinal), TokenResp (130,
 * [token, errCode]), ResultResp (131, [success, errCode]) and QueryProfileIdsResp (132,
 * [profileIds, errCode]).
 */
public final class PushCodec extends StandardMessageCodec {
    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case (byte) 129: {
                Object index = readValue(buffer);
                // The ordinal indexes values(), so both sides must list the enum in the same
                // order. For example, index 2 gives the third constant, and an index past the end
                // throws.
                return index == null ? null : LogLevel.values()[((Number) index).intValue()];
            }
            case (byte) 130: {
                List list = (List) readValue(buffer);
                // The constructor takes element 1 first and element 0 second, which undoes the
                // [token, errCode] order that the write side uses.
                return new TokenResp(toLong(list.get(1)), (String) list.get(0));
            }
            case (byte) 131: {
                List list = (List) readValue(buffer);
                return new ResultResp((Boolean) list.get(0), toLong(list.get(1)));
            }
            case (byte) 132: {
                List list = (List) readValue(buffer);
                return new QueryProfileIdsResp((List) list.get(0), toLong(list.get(1)));
            }
            default:
                return super.readValueOfType(type, buffer);
        }
    }

    /**
     * This widens any Number to Long and keeps null, since an errCode of int size can come back as
     * Integer.
     */
    private static Long toLong(Object value) {
        return value == null ? null : ((Number) value).longValue();
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof LogLevel) {
            stream.write(129);
            // The value is written as its ordinal, so renaming constants leaves the wire value
            // alone but reordering them changes it.
            writeValue(stream, ((LogLevel) value).ordinal());
        } else if (value instanceof TokenResp) {
            stream.write(130);
            TokenResp resp = (TokenResp) value;
            writeValue(stream, Arrays.asList(resp.token, resp.errCode));
        } else if (value instanceof ResultResp) {
            stream.write(131);
            writeValue(stream, ((ResultResp) value).toList());
        } else if (value instanceof QueryProfileIdsResp) {
            stream.write(132);
            QueryProfileIdsResp resp = (QueryProfileIdsResp) value;
            writeValue(stream, Arrays.asList(resp.profileIds, resp.errCode));
        } else {
            super.writeValue(stream, value);
        }
    }
}
