/*
 * Wraps a ZXing BitArray; appendBits adds the low numBits bits of value to its end, highest bit
 * first.
 */
package bitio;

import com.google.zxing.common.BitArray;

/** Appends bits to a ZXing BitArray. */
public final class BitWriter {
    public final BitArray bits;

    public BitWriter(BitArray bits) {
        this.bits = bits;
    }

    public void appendBits(int value, int numBits) {
        bits.appendBits(value, numBits);
    }
}
