package qa;

import java.util.List;

/** R8-outlined hash step of the generated equals/hashCode code: (accumulate + list.hashCode()) * multiplier. */
public final class b_2 {
    private b_2() {}

    public static int a(List<?> list, int accumulate, int multiplier) {
        return (accumulate + list.hashCode()) * multiplier;
    }
}
