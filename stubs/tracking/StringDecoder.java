// Stand-in for the string decoder the code calls on its blanked literals (tracking.StringDecoder.decode("")): it does not decode,
// it hands back what it is given (DEVELOPERS.md: hidden strings stay hidden; no working decoder is written).
package tracking;

public final class StringDecoder {
    private StringDecoder() {}

    public static String decode(String text) {
        return text;
    }
}
