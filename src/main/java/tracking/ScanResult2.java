package tracking;

import java.util.Objects;

public final class ScanResult2 {

    public final String id;

    public final String name;
    public final String value;
    public final int level;
    public final String label;

    public final ResultKind kind;
    /** The beacon's id and count as the signal sampler hands them to the positioning engine: id and level. */
    public final String token;
    public final int count;

    public ScanResult2(String id, String name, String value, int level, String label, ResultKind kind) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.level = level;
        this.label = label;
        this.kind = kind;
        this.token = id;
        this.count = level;
    }

    // Decodes a string XORed with two alternating keys, walking from the end.
    public static String decode(String str) {
        int length = str.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char charAt = str.charAt(index);
            int next = index - 1;
            chars[index] = (char) (charAt ^ 0x3f);
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (str.charAt(next) ^ 0x64);
        }
        return new String(chars);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScanResult2.class != obj.getClass()) {
            return false;
        }
        ScanResult2 scanResult2 = (ScanResult2) obj;
        return this.level == scanResult2.level && this.id.equals(scanResult2.id) && this.name.equals(scanResult2.name) && this.value.equals(scanResult2.value) && this.label.equals(scanResult2.label) && this.kind == scanResult2.kind;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.id, this.name, this.value, Integer.valueOf(this.level), this.label, this.kind});
    }
}
