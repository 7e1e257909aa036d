/*
 * Forwards a selected link item to the widget layout. invoke rejects a null item, then calls
 * onLinkTapped with the stored fragment and the item's onTap string. The adapter runs it whenever
 * a row is tapped.
 */
package jaltavia;

import androidx.fragment.app.Fragment;

import com.allevan.interfacekit.widgets.ui.linkscollectionwidget.JaltaViaWidgetLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LinkItemSelectionHandler extends Lambda implements Function1 {
    public final JaltaViaWidgetLayout layout;
    public final Fragment fragmentManager;

    public LinkItemSelectionHandler(JaltaViaWidgetLayout layout, Fragment fragmentManager) {
        super(1);
        this.layout = layout;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke(Object p0) {
        // Any argument that is not a LinkItem fails this cast before the null check runs.
        JaltaViaAdapter.LinkItem linkItem = (JaltaViaAdapter.LinkItem) p0;
        Intrinsics.checkNotNullParameter(linkItem, "it");
        JaltaViaWidgetLayout layout = this.layout;
        int flags = JaltaViaWidgetLayout.DEFAULT_FLAGS;
        layout.onLinkTapped(this.fragmentManager, linkItem.onTap);
        return Unit.INSTANCE;
    }
}
