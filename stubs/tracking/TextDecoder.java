// Stand-in for the string decoder the code calls on its blanked literals (tracking.TextDecoder.decode("")): it does not decode,
// it hands back what it is given (DEVELOPERS.md: hidden strings stay hidden; no working decoder is written).
package tracking;

public final class TextDecoder {
    private TextDecoder() {}

    public static String decode(String text) {
        return text;
    }
}
