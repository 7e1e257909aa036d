package tracking;

import androidx.lifecycle.y_2;

public final class LabeledTimestamp {

    public final String label;

    public final long timestamp;

    public LabeledTimestamp(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }

    // Decodes a string XORed with two alternating keys, walking from the end.
    public static String decode(String str) {
        int length = str.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char charAt = str.charAt(index);
            int next = index - 1;
            chars[index] = (char) (charAt ^ 0x59);
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (str.charAt(next) ^ 0x26);
        }
        return new String(chars);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.label);
        sb2.append(y_2.b(""));
        sb2.append(this.timestamp);
        return sb2.toString();
    }
}
