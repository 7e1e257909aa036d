package com.allevan.event.activity.ui.activitylist

import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellData
import kotlinx.serialization.Serializable

/**
 * The parameters of the activities list ("Event.ActivitiesList"): its title, its filtering, its search button's
 * placeholder, widget collections among its rows, the favourite toggle of its cards, the favourites filter and its
 * screen name.
 */
@Serializable
class ActivitiesListData(
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val filteringInfo: FilteringInfo? = null,
    @JvmField val search: Search? = null,
    @JvmField val showFavoritesFilter: Boolean = false,
    @JvmField val widgets: List<WidgetCollectionCellData>? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val favoriteConfig: FavoriteConfig? = null,
    @JvmField val analytics: Analytics = Analytics("activities"),
) {
    @Serializable
    class Search(@JvmField val placeholder: String? = null)

    /** The favourite toggle of a card: its icons while on and off. */
    @Serializable
    class FavoritesEditing(@JvmField val enabled: Icons, @JvmField val disabled: Icons)

    /** An icon in the light and the dark theme. */
    @Serializable
    class Icons(@JvmField val lightIcon: String, @JvmField val darkIcon: String? = null)

    /**
     * The favourites filter: the filtering while it is on, the empty state, the filter bar's button in each state and
     * whether the button starts on.
     */
    @Serializable
    class FavoriteConfig(
        @JvmField val filtering: FilteringInfo? = null,
        @JvmField val emptyState: EmptyState? = null,
        @JvmField val filters: Filters? = null,
        @JvmField val isEnabledByDefault: Boolean = false,
    )

    @Serializable
    class EmptyState(@JvmField val image: String? = null, @JvmField val title: String, @JvmField val subtitle: String)

    @Serializable
    class Filters(@JvmField val selected: ButtonState, @JvmField val unselected: ButtonState)

    @Serializable
    class ButtonState(@JvmField val title: String? = null, @JvmField val icon: String? = null, @JvmField val description: String? = null)

    @Serializable
    class Analytics(@JvmField val screenName: String)
}
