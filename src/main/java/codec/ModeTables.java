package codec;

import com.google.zxing.aztec.encoder.HighLevelEncoder;

import java.lang.reflect.Field;

/**
 * The Aztec encoder's tables, as ZXing's HighLevelEncoder holds them: the latch code from one mode to another (the
 * code in the low 16 bits, its length in bits above them), the shift code into a mode, and the modes' names.
 */
public final class ModeTables {
    public static final int[][] switchCodes = (int[][]) table("LATCH_TABLE");
    public static final int[][] shiftCodes = (int[][]) table("SHIFT_TABLE");
    public static final String[] modeNames = (String[]) table("MODE_NAMES");

    private ModeTables() {
    }

    private static Object table(String name) {
        try {
            Field field = HighLevelEncoder.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
