/*
 * Places fragments into navigation containers using fragment transactions. Implementors of
 * NavigationController pass themselves to NavigationControllerDefaults. The defaults read the
 * container's FragmentManager and container id from the controller, then build transactions with
 * slide or fade transitions. When the root controller from RootViewStateHolder is not resumed, or
 * its container is still empty, showing work is deferred through fragment attach listeners. Pushes
 * and presented features are recorded on the back stack under FeatureKeys keys, while
 * replaceBackStackAware commits inside a coroutine on the fragment's app scope and may clear the
 * existing back stack.
 */
package navigation

import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.commit
import androidx.transition.Fade
import androidx.transition.Slide
import app.common.FragmentHelper
import app.common.FragmentListeners
import app.core.appScope
import app.registration.RegistrationOrigin
import com.essence.fest.R
import di.AppContainer
import feature.FeatureFragment
import feature.FeatureKeys
import kotlinx.coroutines.launch
import logging.log
import app.rootview.RootViewStateHolder

/**
 * Contract for fragments that host a navigation container; the defaults cast the controller to
 * Fragment, so every implementor must also be a Fragment.
 */
interface NavigationController<T : Fragment> {

    /*
     * Shows the fragment through the root navigation controller once that controller is ready
     */
    fun showWhenReady(frag: Fragment)

    /*
     * Replaces the container content with the fragment and adds it to the back stack
     */
    fun pushFragment(frag: Fragment)

    /*
     * Replaces the current fragment within the container, depending on the origin
     */
    fun replaceBackStackAware(origin: RegistrationOrigin, frag: Fragment)

    /*
     * Shows the layout in the container, waiting for the controller to be resumed if needed
     */
    fun addLayout(layout: Fragment)

    /**
     * Manager whose container, identified by getContainerId, receives pushed, replaced and layout
     * fragments; the default returns the controller's childFragmentManager.
     */
    fun getNavigationManager(): FragmentManager

    fun getContainerId(): Int

    fun presentFeature(frag: FeatureFragment)

    /**
     * Manager that receives attach listeners and presented features; it can differ from the
     * navigation manager, as in NavigationFragment, where it is the parent manager.
     */
    fun getChildManager(): FragmentManager

    object NavigationControllerDefaults {

        /**
         * An unchecked cast, so a controller that is not a Fragment throws ClassCastException
         * here.
         */
        fun <T : Fragment> getNavigationManager(controller: NavigationController<T>): FragmentManager {
            return (controller as Fragment).childFragmentManager
        }

        /**
         * If the current root state is not a NavigationController, nothing is shown and frag is
         * dropped; if the root exists but is not resumed, the attempt is retried when a fragment
         * attaches to the root's child manager.
         */
        fun <T : Fragment> showWhenReady(controller: NavigationController<T>, frag: Fragment) {
            (RootViewStateHolder.readOnlyStateFlow.value as? NavigationController<*>)?.let { c ->
                if ((c as? Fragment)?.isResumed == true) {
                    presentOrSetRoot(frag, controller, c)
                } else {
                    val listener = FragmentListeners.create {
                        presentOrSetRoot(frag, controller, c)
                    }
                    c.getChildManager().addFragmentOnAttachListener(listener)
                }
            }
        }

        /**
         * Retries itself on each attach to the root's navigation manager until that manager holds
         * a fragment; for example, with an empty root the first attached fragment makes the list
         * non-empty and the feature is then presented.
         */
        fun presentOrSetRoot(frag: Fragment, navigationController: NavigationController<out Fragment>, rootNavigationFragment: NavigationController<out Fragment>) {
            if (rootNavigationFragment.getNavigationManager().fragments.isNotEmpty()) {
                presentRootFeature(frag, rootNavigationFragment)
            } else {
                val listener = FragmentListeners.create {
                    presentOrSetRoot(frag, navigationController, rootNavigationFragment)
                }
                rootNavigationFragment.getNavigationManager().addFragmentOnAttachListener(listener)
            }
        }

        // Wraps the fragment in a new navigation container placed in the root controller
        private fun presentRootFeature(frag: Fragment, rootNavigationFragment: NavigationController<out Fragment>) {
            val container = PresentedNavigationFragment()
            // Declared as a nullable var so the lambda can refer to itself and unregister on the
            // first attach before filling the container with frag.
            var listener: FragmentOnAttachListener? = null
            listener = FragmentOnAttachListener { _, _ ->
                listener?.let { container.parentFragmentManager.removeFragmentOnAttachListener(it) }
                container.addLayout(frag)
            }
            val fm = rootNavigationFragment.getNavigationManager()
            val containerId = rootNavigationFragment.getContainerId()
            val tag = FeatureKeys.keyOf(frag)
            val transaction = fm.beginTransaction()
            // Transitions, replace and back stack entry are set up only when adding to the back
            // stack is allowed; otherwise an empty transaction is committed.
            if (transaction.isAddToBackStackAllowed) {
                // Container slides up from the bottom, slides back down faster on pop, and fades
                // out when covered by a later screen.
                val enter = Slide(Gravity.BOTTOM)
                enter.setInterpolator(DecelerateInterpolator())
                val popExit = Slide(Gravity.BOTTOM)
                popExit.setInterpolator(AccelerateInterpolator())
                container.enterTransition = enter
                container.returnTransition = popExit
                val exit = Fade(Fade.OUT)
                exit.setInterpolator(DecelerateInterpolator())
                container.exitTransition = exit
                transaction.replace(containerId, container, tag)
                // Fragment tag uses the feature's key while the back stack entry is named by the
                // container's key.
                transaction.addToBackStack(FeatureKeys.keyOf(container))
            }
            transaction.commit()
            AppContainer.get().logger.log("Feature present: ${FeatureKeys.keyOf(container)}")
            // Registered after commit because commit only schedules the transaction, so the
            // container attaches later and triggers the listener.
            container.parentFragmentManager.addFragmentOnAttachListener(listener)
        }

        /**
         * Horizontal push: frag enters from the end edge, leaves toward the start when covered,
         * and slides back to the end on pop; it is replaced without a tag.
         */
        fun <T : Fragment> pushFragment(controller: NavigationController<T>, frag: Fragment) {
            val fm = controller.getNavigationManager()
            val containerId = controller.getContainerId()
            val transaction = fm.beginTransaction()
            if (transaction.isAddToBackStackAllowed) {
                val enter = Slide(Gravity.END)
                enter.setInterpolator(DecelerateInterpolator())
                val popExit = Slide(Gravity.END)
                popExit.setInterpolator(AccelerateInterpolator())
                frag.enterTransition = enter
                frag.returnTransition = popExit
                val exit = Slide(Gravity.START)
                exit.setInterpolator(DecelerateInterpolator())
                frag.exitTransition = exit
                transaction.replace(containerId, frag)
                transaction.addToBackStack(FeatureKeys.keyOf(frag))
            }
            transaction.commit()
            AppContainer.get().logger.log("Feature push: ${FeatureKeys.keyOf(frag)}")
        }

        /**
         * Added to the child manager with container id 0, so it is not placed into a view
         * container, and no back stack entry is recorded; exit reuses the bottom slide used for
         * return.
         */
        fun presentFeature(controller: NavigationController<out Fragment>, frag: FeatureFragment) {
            val fm = controller.getChildManager()
            val tag = FeatureKeys.keyOf(frag)
            val transaction = fm.beginTransaction()
            if (transaction.isAddToBackStackAllowed) {
                val enter = Slide(Gravity.BOTTOM)
                enter.setInterpolator(DecelerateInterpolator())
                val popExit = Slide(Gravity.BOTTOM)
                popExit.setInterpolator(AccelerateInterpolator())
                frag.enterTransition = enter
                frag.returnTransition = popExit
                frag.exitTransition = popExit
                transaction.add(0, frag, tag)
            }
            transaction.commit()
            AppContainer.get().logger.log("Feature present: ${FeatureKeys.keyOf(frag)}")
        }

        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun <T : Fragment> addLayout(controller: NavigationController<T>, layout: Fragment) {
            // Shows the layout now if added, otherwise once a fragment attaches to the child
            // manager.
            if ((controller as? Fragment)?.isAdded == true) {
                FragmentHelper.showLayout(
                    controller.getNavigationManager(),
                    controller.getContainerId(),
                    layout
                )
            } else {
                val listener = FragmentListeners.create {
                    FragmentHelper.showLayout(
                        controller.getNavigationManager(),
                        controller.getContainerId(),
                        layout
                    )
                }
                controller.getChildManager().addFragmentOnAttachListener(listener)
            }
        }

        /**
         * With origin NONE the fragment fades in and the whole back stack is cleared; any other
         * origin slides in from the right and is pushed so that pop slides it out to the right.
         */
        fun replaceBackStackAware(controller: NavigationController<out Fragment>, origin: RegistrationOrigin, frag: Fragment) {
            val fm = controller.getNavigationManager()
            val containerId = controller.getContainerId()
            // Captured at call time, before the coroutine runs, so later changes to the count are
            // not considered.
            val shouldRemoveBackstack = fm.backStackEntryCount > 0
            frag.appScope().launch {
                val tag = FeatureKeys.keyOf(frag)
                with(fm) {
                    commit {
                        if (origin != RegistrationOrigin.NONE) {
                            setCustomAnimations(
                                R.anim.slide_in_right_new,
                                R.anim.no_change,
                                R.anim.no_change,
                                R.anim.slide_out_right_new
                            )
                        } else {
                            setCustomAnimations(
                                R.anim.alpha_in_out_new,
                                R.anim.no_change,
                                R.anim.no_change,
                                R.anim.no_change
                            )
                        }
                        replace(containerId, frag, tag)
                        if (origin != RegistrationOrigin.NONE) addToBackStack(tag)
                    }
                    // Popping by the name of entry 0 inclusive removes that entry and all above
                    // it; for example, with two entries and origin NONE, the stack is left empty
                    // after the replace.
                    if (shouldRemoveBackstack && origin == RegistrationOrigin.NONE) backStackEntryCount.let {
                        popBackStack(
                            getBackStackEntryAt(0).name,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }
            }
            // Logged when the call is made, which can be before the launched coroutine commits the
            // transaction.
            AppContainer.get().logger.log("Feature replaceBackStackAware: ${FeatureKeys.keyOf(frag)}")
        }
    }
}
