// Stand-in for the string decoder the code calls on its blanked literals (common.Logger.decode("")): it does not decode,
// it hands back what it is given (DEVELOPERS.md: hidden strings stay hidden; no working decoder is written).
package common;

public final class Logger {
    private Logger() {}

    public static String decode(String text) {
        return text;
    }
}
