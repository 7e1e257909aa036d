/*
 * Turns the favourites-only toggle value into view model state. It stores the boolean in the
 * fragment's view model and switches that view model's filtering handler between MY_FAVORITES and
 * DEFAULT mode, so the flag and the filter mode always change together.
 */
package app.activitylist;

import com.allevan.event.activity.viewmodel.ActivitiesListViewModel;
import com.allevan.interfacekit.filtering.FilteringHandler;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FavoritesFilterListener extends Lambda implements Function1 {

    public final ActivitiesListFragment fragment;

    public FavoritesFilterListener(ActivitiesListFragment activitiesListFragment) {
        super(1);
        this.fragment = activitiesListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FilteringHandler.Mode mode;
        // The argument must be a non-null Boolean; any other value fails at this cast or unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        KProperty<Object>[] properties = ActivitiesListFragment.delegatedProperties;
        ActivitiesListViewModel viewModel = this.fragment.getViewModel();
        // The flag is written before the mode is switched, so both reflect the same toggle by the
        // end of the call.
        viewModel.favoritesOnly.setValue(Boolean.valueOf(booleanValue));
        FilteringHandler.Mode favoritesMode = FilteringHandler.Mode.MY_FAVORITES;
        // Example: true selects MY_FAVORITES and false selects DEFAULT; no other mode is reachable
        // from here.
        if (booleanValue) {
            mode = favoritesMode;
        } else {
            mode = FilteringHandler.Mode.DEFAULT;
        }
        viewModel.filteringHandler.setMode(mode);
        return Unit.INSTANCE;
    }
}
