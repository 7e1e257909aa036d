/*
 * An immutable step in a search for the cheapest bit encoding. It holds a chain of nodes to emit,
 * the current mode, the length of the open byte run, and the total bits so far. Each method
 * returns a new state. extend adds one byte to the run, withRun closes the run into a ByteRange,
 * switchMode and addPair emit codes, and fits compares costs.
 */
package codec;

public final class BitState {
    public static final BitState EMPTY = new BitState(BitNode.EMPTY, 0, 0, 0);
    public final BitNode node;
    public final int mode;
    public final int count;
    public final int bits;

    public BitState(BitNode node, int mode, int count, int bits) {
        this.node = node;
        this.mode = mode;
        this.count = count;
        this.bits = bits;
    }

    public BitState extend(int pos) {
        BitNode node = this.node;
        int mode = this.mode;
        int bits = this.bits;
        // A byte run cannot start in mode 4 or 2, so the state first latches to mode 0.
        if (mode == 4 || mode == 2) {
            int val = ModeTables.switchCodes[mode][0];
            mode = 0;
            // A table entry packs the code in its low 16 bits and its bit width above them. For
            // example, 0x5001D writes 29 in 5 bits.
            node = new BitsNode(node, val & 65535, val >> 16);
            bits += val >> 16;
        }
        // Cost of the next byte by current run length: 0 or 31 gives 18, which is a 10-bit header
        // plus 8 bits of data; 62 gives 9, because the header grows from 20 to 21 bits; any other
        // length gives 8.
        int count = this.count != 0 && this.count != 31 ? this.count == 62 ? 9 : 8 : 18;
        BitState extended = new BitState(node, mode, this.count + 1, bits + count);
        if (extended.count == 2078) {
            // At 2078 bytes the run is closed. withRun(pos+1) starts it at pos-2077, so the range
            // ends at pos.
            return extended.withRun(pos + 1);
        }
        return extended;
    }

    public BitState withRun(int pos) {
        // With no open run the same state is returned.
        return this.count == 0 ? this : new BitState((BitNode) new ByteRange(this.node, pos - this.count, this.count), this.mode, 0, this.bits);
    }

    // Whether this state, after switching to the other's mode and run length, costs no more bits than the other
    public boolean fits(BitState other) {
        int bitCost = ModeTables.switchCodes[this.mode][other.mode] >> 16;
        int actualBits = this.bits + bitCost;
        if (this.count < other.count) {
            // Header cost by run length: 0 costs 0, 1–31 cost 10, 32–62 cost 20, and above 62
            // costs 21. For example, this run of 40 against another of 70 adds 21-20=1.
            int delta1 = other.count > 62 ? 21 : other.count > 31 ? 20 : other.count > 0 ? 10 : 0;
            actualBits += delta1 - (this.count > 62 ? 21 : this.count > 31 ? 20 : this.count > 0 ? 10 : 0);
        } else if (this.count > other.count && other.count > 0) {
            actualBits += 10;
        }
        return actualBits <= other.bits;
    }

    public BitState switchMode(int mode, int extra) {
        BitNode node = this.node;
        int bits = this.bits;
        if (mode != this.mode) {
            int val = ModeTables.switchCodes[this.mode][mode];
            node = new BitsNode(node, val & 65535, val >> 16);
            bits += val >> 16;
        }
        // Codes are 4 bits wide in mode 2 and 5 bits wide otherwise.
        int rem = mode == 2 ? 4 : 5;
        return new BitState((BitNode) new BitsNode(node, extra, rem), mode, 0, bits + rem);
    }

    public BitState addPair(int repeatCode, int length) {
        int rem = this.mode == 2 ? 4 : 5;
        // A pair is written as the mode's shift code for repeatCode, then the length in 5 bits.
        return new BitState((BitNode) new BitsNode((BitNode) new BitsNode(this.node, ModeTables.shiftCodes[this.mode][repeatCode], rem), length, 5), this.mode, 0, this.bits + rem + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.modeNames[this.mode], Integer.valueOf(this.bits), Integer.valueOf(this.count));
    }
}
