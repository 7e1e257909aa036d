/*
 * Two immutable row kinds for a filter selector list: Header holds only a title, and Option adds
 * its checked state and a tap action. Both answer getTitle, so rows can be read alike without
 * checking their kind.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A row of the filter selector: a filter's title or one of its options. */
public abstract class FilterListItem {
    public abstract String getTitle();

    public static final class Header extends FilterListItem {
        public final String title;

        public Header(String title) {
            this.title = title;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }

    public static final class Option extends FilterListItem {
        public final String title;
        public final boolean checked;
        /**
         * Kotlin's no-argument function type, so Kotlin callers can pass a lambda.
         */
        public final Function0<Unit> onClick;

        public Option(String title, boolean checked, Function0<Unit> onClick) {
            this.title = title;
            this.checked = checked;
            this.onClick = onClick;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }
}
