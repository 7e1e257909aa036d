package com.allevan.event.activity.ui.activitylist

import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import encoding.Encodable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import layoutdata.LayoutData

/** What the activities list shows, made from its ActivitiesListData. */
@Serializable
class ActivitiesListLayoutData(
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val filteringInfo: FilteringInfo?,
    @JvmField val search: Search?,
    @JvmField val showFavoritesFilter: Boolean,
    @JvmField val widgets: List<WidgetCollectionCellLayoutData>?,
    @JvmField val favoritesEditing: ActivitiesListData.FavoritesEditing?,
    @JvmField val favoriteConfig: ActivitiesListData.FavoriteConfig?,
    @JvmField val analytics: ActivitiesListData.Analytics,
    @JvmField val redirectionHash: RedirectionHash,
) : LayoutData, Encodable {
    /** The filtering of the list while the favourites filter is off. */
    val defaultFiltering: FilteringInfo? get() = filteringInfo

    /** The widget collections among the rows, each at its row. */
    val customFilters: List<WidgetCollectionCellLayoutData>? get() = widgets

    /** The icons of the cards' favourite toggle. */
    val favorites: ActivitiesListData.FavoritesEditing? get() = favoritesEditing

    /** What a tap on a card opens, with the card's "activityId": the activity's detail. */
    val favoritesOptions: FeatureInfo get() = FeatureInfo(FeatureKey("Event.ActivityDetail"))

    /** The list always separates its rows. */
    val isDividerEnabled: Boolean get() = true

    override fun toJson() = Json.encodeToString(serializer(), this)

    @Serializable
    class Search(@JvmField val placeholder: String?)
}
