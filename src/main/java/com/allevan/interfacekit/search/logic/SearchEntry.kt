package com.allevan.interfacekit.search.logic

import com.allevan.interfacekit.navigation.route.Route

/** One result of a search: what it shows and where a tap on it leads (null where nowhere). */
data class SearchEntry(@JvmField val viewData: ViewData, @JvmField val route: Route?) {
    data class ViewData(val title: String, val subtitle: String?, val image: String?) {
        /** Entries of equal rank are listed by their title. */
        val sortKey: String get() = title
    }
}
