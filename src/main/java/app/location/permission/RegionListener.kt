package app.location.permission

import com.allevan.core.location.recipe.Region

/** Told when the device enters ([entered] true) or leaves a region that was published. */
fun interface RegionListener {
    fun onRegionEvent(region: Region, entered: Boolean)
}
