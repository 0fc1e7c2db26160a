/*
 * Checks that Pool reads a six-byte variable-length long into a full 64-bit value, and that a long
 * pool made empty accepts and returns an added value.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PoolTest {

    @Test
    public void readVarLongKeepsTheHighBitsOfASixByteValue() {
        byte[] input = {0x04, 0x01, 0, 0, 0, 0};
        int[] position = {0};
        Pool reader = new Pool((byte) 0, 13);
        long value = reader.readVarLong((target, offset, length, allowEndOfInput) -> {
            System.arraycopy(input, position[0], target, offset, length);
            position[0] += length;
            return true;
        });
        // 0x100000000 is 2^32, one past the 32-bit range, so a result assembled in an int would
        // fail this check.
        assertEquals(0x100000000L, value);
        assertEquals(6, reader.size);
    }

    @Test
    public void aLongPoolMadeEmptyTakesAValue() {
        Pool values = new Pool(0, 17);
        values.add(42L);
        assertEquals(42L, values.getLong(0));
    }
}
