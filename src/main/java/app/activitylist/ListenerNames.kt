package app.activitylist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The search button's action, under the name the list's screen uses. */
typealias OpenSearchListener = SearchAction

/** The favourites filter's toggle, under the name the list's screen uses. */
typealias FilteringClickHandler = FavoritesFilterListener

/** The values of a setting, the current one first. */
fun <T> StateFlow<T>.updates(): Flow<T> = this
