/*
 * Text style node for the top bar, keyed "topBar", with a child node keyed "title". Building it
 * creates its title child, so their paths come out as the parent's path plus "topBar", and that
 * plus "title".
 */
package app.textstyle;

import kotlin.jvm.internal.Intrinsics;

public final class TopBarStyle extends TextStyleNode {
    public final String key;
    public final TitleStyle titleNode;

    @Override
    public final String getKey() {
        return key;
    }

    public static final class TitleStyle extends TextStyleNode {
        public final String key;

        public TitleStyle(TextStyleNode parent) {
            super(parent);
            Intrinsics.checkNotNullParameter(parent, "parent");
            key = "title";
        }

        @Override
        public final String getKey() {
            return key;
        }
    }

    public TopBarStyle(StyleRoot parent) {
        super(parent);
        key = "topBar";
        // Created after key is set and passes this node as parent, so the child's path runs
        // through "topBar".
        titleNode = new TitleStyle(this);
    }
}
