package barcode;

/** No barcode was found in the image (as ZXing's NotFoundException, one shared instance). */
public final class NotFoundException extends Exception {
    public static final NotFoundException INSTANCE = new NotFoundException();

    private NotFoundException() {
        super("No barcode found", null, false, false);
    }
}
