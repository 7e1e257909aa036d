/*
 * Opens the search dialog for an activities list, passing the configured placeholder text and the
 * fragment as its host.
 */
package app.activitylist;

import dialog.DialogManager;

import com.allevan.event.activity.ui.activitylist.ActivitiesListLayoutData;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SearchAction extends Lambda implements Function0 {

    public final ActivitiesListFragment fragment;

    /**
     * Carries the placeholder shown in the search dialog.
     */
    public final ActivitiesListLayoutData.Search search;

    public SearchAction(ActivitiesListFragment activitiesListFragment, ActivitiesListLayoutData.Search search) {
        super(0);
        this.fragment = activitiesListFragment;
        this.search = search;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] properties = ActivitiesListFragment.delegatedProperties;
        ActivitiesListFragment activitiesListFragment = this.fragment;
        // The value held by the fragment's favoritesRepository is cast to DialogManager and handed
        // to openSearch with the placeholder and the fragment.
        DialogManager.DefaultImpls.openSearch((DialogManager) activitiesListFragment.favoritesRepository.getValue(), this.search.placeholder, activitiesListFragment);
        return Unit.INSTANCE;
    }
}
