/*
 * Runs a filter option's own onClick action when its row is tapped; the tapped view is only
 * checked for null.
 */
package app.filter;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionClickListener extends Lambda implements Function1 {

    public final FilterListItem.Option option;

    public OptionClickListener(FilterListItem.Option option) {
        super(1);
        this.option = option;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Calls the option's stored action with no arguments, so whatever FilterData supplied
        // decides what the tap does.
        this.option.onClick.invoke();
        return Unit.INSTANCE;
    }
}
