package codec;

import bitio.BitWriter;

/** A step that writes a code of a given number of bits (ZXing's aztec SimpleToken). */
public final class BitsNode extends BitNode {
    public final short value;
    public final short bitCount;

    public BitsNode(BitNode previous, int value, int bitCount) {
        super(previous);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public void write(BitWriter writer, byte[] data) {
        writer.appendBits(value, bitCount);
    }
}
