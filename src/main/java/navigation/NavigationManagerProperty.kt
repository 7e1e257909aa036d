@file:JvmName("NavigationManagerPropertyKt")
package navigation

import androidx.fragment.app.FragmentManager

/** Kotlin callers' property form of NavigationController.getNavigationManager(): the manager it navigates in. */
val NavigationController<*>.navigationManager: FragmentManager
    get() = getNavigationManager()
