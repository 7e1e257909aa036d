package matrix;

/** A black-and-white image (ZXing's BitMatrix), with its size as the detector reads it. */
public final class BitMatrix {
    public final com.google.zxing.common.BitMatrix bits;
    public final int width;
    public final int height;

    public BitMatrix(com.google.zxing.common.BitMatrix bits) {
        this.bits = bits;
        this.width = bits.getWidth();
        this.height = bits.getHeight();
    }

    /** Whether the pixel at (x, y) is black. */
    public boolean get(int x, int y) {
        return bits.get(x, y);
    }
}
