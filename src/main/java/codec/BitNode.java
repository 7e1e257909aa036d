package codec;

import bitio.BitWriter;

/** One step of an Aztec encoding (ZXing's aztec Token): what it writes after the steps before it. */
public abstract class BitNode {
    public static final BitNode EMPTY = new BitsNode(null, 0, 0);
    public final BitNode previous;

    public BitNode(BitNode previous) {
        this.previous = previous;
    }

    public abstract void write(BitWriter writer, byte[] data);
}
