/*
 * Reads one brace block for Grammar's Substitution and returns its pieces as a list: first the Key
 * from Grammar.placeholder, then whatever the bracketed and optionalMarker steps give, and finally
 * a Span. The calls run in the order '{', key, subscript, '?' marker, whitespace, '=' or '/', then
 * '}'. PartsToBindings picks parts by type, so their position in the list does not matter to it.
 */
package app.localstorage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BraceBlockParser extends kotlin.jvm.internal.Lambda implements xi.l {
    public final cg.h_2<Character> context;

    public BraceBlockParser(cg.h_2<Character> context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object m(Object o) {
        final cg.h_2 p0 = (cg.h_2) o;
        yi.j_2.e(p0, "$this$transact");
        final ArrayList parts = new ArrayList();
        final int start = p0.b;
        final cg.b0_2 openBrace = cg.g_2.d('{');
        final cg.h_2<Character> context = this.context;
        context.a(openBrace);
        parts.add(context.a(Grammar.placeholder));
        final List subscripts = (List) context.c(new cg.k_2(0, 1, Grammar.bracketed));
        parts.addAll((Collection) subscripts);
        final List optionalFlags = (List) context.c(new cg.k_2(0, 1, Grammar.optionalMarker));
        parts.addAll((Collection) optionalFlags);
        context.a(Grammar.whitespace);

        // A cg.w_2 from this step is caught so the block still reaches the '}' call; exceptions
        // from every other step leave m uncaught.
        try {
            context.a(cg.v.c(cg.g_2.d('='), cg.g_2.d('/')));
        } catch (cg.w_2 ignored) {
            // a trailing '=' or '/' is optional
        }

        // Start and end are both read from the argument's b, one before the '{' call and one
        // before the '}' call, so the Span covers what lies between those two reads.
        final int end = p0.b;
        context.a(cg.g_2.d('}'));
        parts.add(new Grammar.Part.Span(new kotlin.ranges.IntRange(start, end)));
        return parts;
    }
}
