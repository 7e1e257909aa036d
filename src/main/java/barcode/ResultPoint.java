package barcode;

/** A point of a barcode in an image (ZXing's ResultPoint), with its coordinates as the detector reads them. */
public final class ResultPoint extends com.google.zxing.ResultPoint {
    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }
}
