/*
 * Adds two tagged types to the standard Flutter codec. On write, each custom value emits its tag
 * byte and then its toList list in the standard encoding; on read, the tag decides how the list
 * that follows is turned back into an object. Unknown tags and values fall through to the
 * superclass, so every standard type still works. A PurchasesUpdate list nests a
 * BillingResultMessage, which the recursive readValue and writeValue calls encode under its own
 * tag.
 */
package app.pigeon;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The in_app_purchase Pigeon codec: the standard codec plus BillingResultMessage (129) and
 * PurchasesUpdate (130), each as its list.
 */
public final class PigeonCodec extends StandardMessageCodec {
    public static final PigeonCodec INSTANCE = new PigeonCodec();

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case (byte) 129: {
                List list = (List) readValue(buffer);
                // The code is cast to Number, not Long, because an integer that fits in 32 bits
                // can arrive as Integer.
                return new BillingResultMessage(((Number) list.get(0)).longValue(), (String) list.get(1));
            }
            case (byte) 130: {
                List list = (List) readValue(buffer);
                PurchasesUpdate update = new PurchasesUpdate();
                // Element 0 was already decoded through the nested tag 129, so a plain cast is
                // enough.
                update.billingResult = (BillingResultMessage) list.get(0);
                update.purchases = (List) list.get(1);
                return update;
            }
            default:
                return super.readValueOfType(type, buffer);
        }
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof BillingResultMessage) {
            stream.write(129);
            writeValue(stream, ((BillingResultMessage) value).toList());
        } else if (value instanceof PurchasesUpdate) {
            stream.write(130);
            writeValue(stream, ((PurchasesUpdate) value).toList());
        } else {
            super.writeValue(stream, value);
        }
    }
}
