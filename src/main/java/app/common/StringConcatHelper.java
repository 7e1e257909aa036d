/*
 * Joins three strings in order into one new string, so "a", "b", "c" give "abc".
 */
package app.common;

public final class StringConcatHelper {

    public static String concat3(String data1, String data2, String data3)
    {
        String r = new StringBuilder(data1)
                .append(data2)
                .append(data3)
                .toString();

        return r;
    }
}
