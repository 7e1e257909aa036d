/*
 * Turns the list parsed by Grammar.parts, one inner list of Part values per element, into a list
 * of Grammar.Placeholder. Each inner list is scanned by part type, not by position. A Placeholder
 * is kept only when its element had both a Key and a Span, so elements without them add nothing to
 * the result.
 */
package app.localstorage;

import java.util.ArrayList;
import java.util.List;

public final class PartsToBindings extends kotlin.jvm.internal.Lambda implements xi.l {

    public static final PartsToBindings instance = new PartsToBindings();

    public PartsToBindings() {
        super(1);
    }

    @Override
    public final Object m(Object o) {
        final List p0 = (List) o;
        yi.j_2.e(p0, "it");
        Iterable it = (Iterable) p0;
        Grammar.Placeholder.Companion collector = Grammar.Placeholder.Companion;
        ArrayList destination = new ArrayList();

        for (final Object item : it) {
            collector.getClass();
            yi.j_2.e((List) item, "parts");
            PlaceholderKey key = null;
            String subscript = null;
            boolean optional = false;
            kotlin.ranges.IntRange span = null;

            // When a kind repeats the last one wins, while Subscript stays null and optional false
            // when absent; for example [Key a, Subscript x, Span 0..6] gives Placeholder(a, x,
            // false, 0..6).
            for (Object part : (List) item) {
                if (part instanceof Grammar.Part.Key) {
                    key = ((Grammar.Part.Key) part).key;
                } else if (part instanceof Grammar.Part.Subscript) {
                    subscript = ((Grammar.Part.Subscript) part).text;
                } else if (part instanceof Grammar.Part.OptionalFlag) {
                    optional = ((Grammar.Part.OptionalFlag) part).optional;
                } else if (part instanceof Grammar.Part.Span) {
                    span = ((Grammar.Part.Span) part).span;
                }
            }

            final Grammar.Placeholder placeholder = (key == null || span == null)
                    ? null
                    : new Grammar.Placeholder(key, subscript, optional, span);
            if (placeholder != null) {
                destination.add(placeholder);
            }
        }

        return destination;
    }
}
