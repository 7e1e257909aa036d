package jaltavia;

import androidx.fragment.app.n_2;

import com.allevan.interfacekit.widgets.ui.linkscollectionwidget.JaltaViaWidgetLayout;

import lang.UnitValue;

import functions.Function1;

import jvm.Intrinsics;
import jvm.LambdaBase;

/**
 * Selection callback that passes a tapped item's onTap value, together with the fragment manager,
 * to the layout.
 */
public final class LinkItemSelectionHandler extends LambdaBase implements Function1 {
    public final JaltaViaWidgetLayout layout;
    public final n_2 fragmentManager;

    public LinkItemSelectionHandler(JaltaViaWidgetLayout layout, n_2 fragmentManager) {
        super(1);
        this.layout = layout;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke(Object p0) {
        JaltaViaAdapter.LinkItem linkItem = (JaltaViaAdapter.LinkItem) p0;
        // A null item is rejected before anything reaches the layout.
        Intrinsics.checkNotNullParameter(linkItem, "it");
        JaltaViaWidgetLayout layout = this.layout;
        int flags = JaltaViaWidgetLayout.DEFAULT_FLAGS;
        layout.onLinkTapped(this.fragmentManager, linkItem.onTap);
        return UnitValue.INSTANCE;
    }
}
