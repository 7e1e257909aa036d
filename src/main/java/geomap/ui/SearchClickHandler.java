/*
 * Click handler for a GeoMapLayoutData.Search: on any View click it shows search.target through
 * the fragment's DialogManager, passing the fragment as well.
 */
package geomap.ui;

import android.view.View;

import com.allevan.maps.geomap.GeoMapLayoutData;

import dialog.DialogManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class SearchClickHandler extends Lambda implements Function1 {

    public final GeoMapFragment owner;
    public final GeoMapLayoutData.Search search;

    public SearchClickHandler(GeoMapFragment geoMapFragment, GeoMapLayoutData.Search search) {
        super(1);
        this.owner = geoMapFragment;
        this.search = search;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        KProperty<Object>[] delegatedProperties = GeoMapFragment.properties;
        // dialogManager is read through getValue on each click, and DefaultImpls.show is how Java
        // reaches the interface's default show method.
        DialogManager.DefaultImpls.show((DialogManager) this.owner.dialogManager.getValue(), this.search.target, this.owner);
        return Unit.INSTANCE;
    }
}
