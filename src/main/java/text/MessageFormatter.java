package text;

/** R8-outlined string building: prefix, the number, suffix. */
public final class MessageFormatter {
    private MessageFormatter() {}

    public static String format(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
