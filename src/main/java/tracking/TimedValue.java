package tracking;

import androidx.lifecycle.y_2;

import app.scanning.service.CognitoSignIn;

public final class TimedValue {

    public final String name;

    public int count;
    public long time;

    public TimedValue(String name) {
        this.name = name;
    }

    // Decodes a string XORed with two alternating keys, walking from the end.
    public static String decode(String str) {
        int length = str.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char charAt = str.charAt(index);
            int next = index - 1;
            chars[index] = (char) (charAt ^ 0x2c);
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (str.charAt(next) ^ 0x68);
        }
        return new String(chars);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.name);
        sb2.append(y_2.b(""));
        sb2.append(this.count);
        sb2.append(CognitoSignIn.xorDecode(""));
        sb2.append(this.time);
        return sb2.toString();
    }
}
