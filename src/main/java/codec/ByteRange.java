/*
 * A node that writes bytes start to start+length-1 of the data array as an escaped byte run, with
 * headers placed as BitState counts them.
 */
package codec;

import bitio.BitWriter;

public final class ByteRange extends BitNode {
    public final short start;
    public final short length;

    public ByteRange(BitNode prev, int start, int length) {
        super(prev);
        this.start = (short) start;
        // The short casts wrap above 32767, while BitState closes runs at 2078 bytes.
        this.length = (short) length;
    }

    @Override
    public void write(BitWriter writer, byte[] data) {
        for (int i = 0; i < this.length; i++) {
            // Escape code 31 opens a run; its length takes 16 bits past 62 bytes, 5 bits otherwise
            if (i == 0 || (i == 31 && this.length <= 62)) {
                writer.appendBits(31, 5);
                if (this.length > 62) {
                    writer.appendBits(this.length - 31, 16);
                } else {
                    // For example, length 40 writes 31,31 then 31 data bytes, then 31,9 then 9
                    // bytes. Length 70 writes 31 once, then 39 in 16 bits.
                    writer.appendBits(i == 0 ? Math.min(this.length, 31) : this.length - 31, 5);
                }
            }
            writer.appendBits(data[this.start + i], 8);
        }
    }

    @Override
    public String toString() {
        // The printed range is inclusive, so start 5 with length 3 shows <5::7>.
        return "<" + this.start + "::" + (this.start + this.length - 1) + ">";
    }
}
