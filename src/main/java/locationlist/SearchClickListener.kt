package locationlist

import android.view.View
import com.allevan.maps.locationlist.LocationListLayoutData
import di.resolver
import dialog.DialogManager
import registration.Parameters

/** The tap on the list's search button: opens the search over the list, its field showing the search's placeholder. */
internal class SearchClickListener(
    private val fragment: LocationListFragment,
    private val search: LocationListLayoutData.Search,
) : (View) -> Unit {
    override fun invoke(view: View) {
        (resolver().resolve(DialogManager::class, Unit, Parameters()) as DialogManager).openSearch(search.a, fragment)
    }
}
