/*
 * Hosts a navigation container at navigationFrameLayout and forwards every controller call to
 * NavigationControllerDefaults with itself. Push, replace and layout transactions run on its
 * childFragmentManager. getChildManager returns parentFragmentManager, so attach listeners and
 * presented features go to the manager that holds this fragment. All overrides are final, so
 * subclasses cannot change routing.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.registration.RegistrationOrigin
import com.essence.fest.R
import feature.FeatureFragment
import navigation.NavigationController.NavigationControllerDefaults

open class NavigationFragment : Fragment(R.layout.navigation_fragment), NavigationController<NavigationFragment> {
    final override fun getChildManager(): FragmentManager = parentFragmentManager

    final override fun replaceBackStackAware(origin: RegistrationOrigin, frag: Fragment) =
        NavigationControllerDefaults.replaceBackStackAware(this, origin, frag)

    final override fun getNavigationManager(): FragmentManager = NavigationControllerDefaults.getNavigationManager(this)

    final override fun getContainerId(): Int = R.id.navigationFrameLayout

    final override fun showWhenReady(frag: Fragment) = NavigationControllerDefaults.showWhenReady(this, frag)

    final override fun addLayout(layout: Fragment) = NavigationControllerDefaults.addLayout(this, layout)

    final override fun pushFragment(frag: Fragment) = NavigationControllerDefaults.pushFragment(this, frag)

    final override fun presentFeature(frag: FeatureFragment) = NavigationControllerDefaults.presentFeature(this, frag)

}
