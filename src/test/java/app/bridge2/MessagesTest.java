/*
 * Round-trips several message classes: each is written, read into a fresh instance and compared
 * with the original. readBack also checks that getSerializedSize matches the written length and
 * that the read copy writes identical bytes, so a field dropped or reordered on either side fails.
 * CollectDataAction instead goes through Protocol streams and is compared with equals and
 * compareTo.
 */
package app.bridge2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class MessagesTest {

    private static <T extends MessageBase> T readBack(MessageBase written, T target) {
        int size = written.getSerializedSize();
        byte[] bytes = written.toByteArray();
        assertEquals(size, bytes.length);
        // mergeFromBytes(0, length, bytes) reads the whole array, from offset zero, into target.
        target.mergeFromBytes(0, bytes.length, bytes);
        assertArrayEquals(bytes, target.toByteArray());
        return target;
    }

    @Test
    public void configMessageReadsBackEqual() {
        ConfigMessage message = new ConfigMessage();
        message.hasCount = true;
        message.count = 300;
        message.hasEnabled = true;
        message.enabled2 = true;
        message.hasLimit = true;
        message.limit = -2;
        // "bé" is two chars but three bytes in UTF-8, so the names cover a string whose byte
        // length differs from its char count.
        message.names = Arrays.asList("a", "bé");

        ConfigMessage read = readBack(message, new ConfigMessage());
        assertEquals(300, read.count);
        assertTrue(read.enabled2);
        assertEquals(-2, read.limit);
        // hasFlag was never set on the original, and reading must leave it false.
        assertEquals(false, read.hasFlag);
        assertEquals(Arrays.asList("a", "bé"), read.names);
    }

    @Test
    public void networkStatsReadBackEqual() {
        NetworkStatsProto message = new NetworkStatsProto();
        message.hasSourceType = true;
        message.sourceType = 3;
        message.hasTimestamp = true;
        message.timestamp = 1700000000123L;
        message.hasHost = true;
        message.host = "push.example";
        message.hasPingInterval = true;
        message.pingInterval = 270000;
        message.hasDuration = true;
        message.duration = 5;

        NetworkStatsProto read = readBack(message, new NetworkStatsProto());
        assertEquals(3, read.sourceType);
        assertEquals(1700000000123L, read.timestamp);
        assertEquals("push.example", read.host);
        assertEquals(270000, read.pingInterval);
        assertEquals(5, read.duration);
        // netState is never assigned in this test, yet the read copy must hold 1.
        assertEquals(1, read.netState);
    }

    @Test
    public void protoRecordReadsBackEqualInBothLayouts() {
        EmbeddedMessage nested = new EmbeddedMessage();
        nested.hasDotDuration = true;
        nested.dotDuration = 90;
        // ProtoRecord(0) pairs a name with an EmbeddedMessage payload, while ProtoRecord(1) pairs
        // an address with a String payload, so the layout kind decides the payload's type.
        ProtoRecord message = new ProtoRecord(0);
        message.hasName = true;
        message.name = "n";
        message.hasPayload = true;
        message.payload = nested;

        ProtoRecord read = readBack(message, new ProtoRecord(0));
        assertEquals("n", read.name);
        // The payload comes back as an EmbeddedMessage, so kind 0 reads it as a nested message.
        assertEquals(90, ((EmbeddedMessage) read.payload).dotDuration);

        ProtoRecord text = new ProtoRecord(1);
        text.hasAddress = true;
        text.address = "addr";
        text.hasPayload = true;
        text.payload = "body";
        ProtoRecord readText = readBack(text, new ProtoRecord(1));
        assertEquals("addr", readText.address);
        assertEquals("body", readText.payload);
    }

    @Test
    public void typeBytesReadsBackEqual() {
        TypeBytes message = new TypeBytes();
        message.hasBytes = true;
        // Bytes 1, 0 and -1 include a zero and a negative byte, and both must survive the round
        // trip unchanged.
        message.bytes = new ByteString(new byte[] {1, 0, -1});
        message.hasNested = true;
        message.nested = new EmbeddedMessage();

        TypeBytes read = readBack(message, new TypeBytes());
        assertEquals(message.bytes, read.bytes);
        assertTrue(read.hasNested);
    }

    @Test
    public void collectDataActionReadsBackEqual() throws Exception {
        DataItem item = new DataItem();
        item.collectedAt = 1700000000000L;
        item.collectionType = 2;
        item.content = "wifi";
        CollectDataAction action = new CollectDataAction();
        // The second DataItem keeps its defaults, so items with unset fields must round-trip as
        // well.
        action.dataCollectionItems = new ArrayList<>(Arrays.asList(item, new DataItem()));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Protocol takes an input stream and an output stream; writing needs only the output, and
        // reading needs only the input.
        action.write(new Protocol(null, out));
        CollectDataAction read = new CollectDataAction();
        read.read(new Protocol(new ByteArrayInputStream(out.toByteArray()), null));

        assertEquals(action, read);
        assertEquals(0, action.compareTo(read));
    }
}
