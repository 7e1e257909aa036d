/*
 * Builds a fixed three-level TextStyleNode tree: FiltersConfig (key "filters") creates one
 * FilterConfig child ("filter"), which creates one NameConfig child ("name"). Each level passes
 * its parent to the TextStyleNode constructor and reports its key through getKey, so building the
 * top node builds the whole chain.
 */
package app.viewclick;

import kotlin.jvm.internal.Intrinsics;

import app.textstyle.TextStyleNode;

public final class FiltersConfig extends TextStyleNode {

    public final String key;
    public final FilterConfig filter;

    public FiltersConfig(TextStyleNode parent) {
        super(parent);
        // The null check can only run after super(parent), so TextStyleNode receives the argument
        // before it is checked; the nested constructors keep the same order.
        Intrinsics.checkNotNullParameter(parent, "parent");

        this.key = "filters";
        this.filter = new FilterConfig(this);
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    public static final class FilterConfig extends TextStyleNode {

        public final String key;
        public final NameConfig name;

        public FilterConfig(FiltersConfig parent) {
            super(parent);
            Intrinsics.checkNotNullParameter(parent, "parent");

            this.key = "filter";
            this.name = new NameConfig(this);
        }

        @Override
        public final String getKey() {
            return this.key;
        }

        public static final class NameConfig extends TextStyleNode {

            public final String key;

            public NameConfig(FilterConfig parent) {
                super(parent);
                Intrinsics.checkNotNullParameter(parent, "parent");

                this.key = "name";
            }

            @Override
            public final String getKey() {
                return this.key;
            }
        }
    }
}
