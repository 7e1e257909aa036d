package locationlist

import android.view.View
import com.allevan.maps.locationlist.LocationListLayoutData
import di.resolver
import logging.Logger

/** The tap on the list's search button: the program holds no search screen to open, so the request is logged. */
internal class SearchClickListener(
    @Suppress("unused") private val fragment: LocationListFragment,
    private val search: LocationListLayoutData.Search,
) : (View) -> Unit {
    override fun invoke(view: View) {
        Logger.warn(resolver().logger, "No search screen to open for the search \"${search.a}\"")
    }
}
