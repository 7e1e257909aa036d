/*
 * Serves as the base activity that routes in-app navigation and forwards lifecycle events to
 * injected services. Back presses go first to the root back dispatcher, then to the innermost
 * nested NavigationController that has entries on its back stack, and finally to the default
 * handling. A launch intent is turned into a route by trying three sources in order: a dynamic
 * link, a JSON "onTap" extra, then the intent's data uri. Whichever route resolves is stored in
 * navigationViewModel.pendingRoute. Services come lazily from the resolver, and session pause and
 * resume run on a scope resolved under the name "singleThreadScope".
 */
package app.lorvovia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.lifecycleScope
import com.essence.fest.R
import com.allevan.interfacekit.navigation.route.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import yi.w_2
import logging.error
import logging.warn
import di.AppContainer
import di.resolver
import di.unwrap
import registration.Parameters
import fa.MainNavigation
import routing.RouteResolver
import fe.SessionHandler
import la.ActivityTracker
import databinding.MainActivityBinding
import navigation.NavigationController
import app.metrics.MetricsLifecycle
import app.rootview.FragmentVisibilityObserver
import app.rootview.RootViewStateHolder
import app.sync.SyncSource
import permissions.LocationPermissionRequester

abstract class LorvoViaActivity : BaseMainActivity() {

    lateinit var config: SyncSource

    companion object {
        /**
         * Replaces only the uri's scheme with the deeplink_scheme string and keeps its host, path
         * and query, then resolves the result with a null second argument. A resolved route
         * becomes the pending route and the method returns true. A null uri or an unresolvable
         * link logs a warning and returns false.
         */
        fun redirectToDeeplink(activity: LorvoViaActivity, uri: Uri?): Boolean {
            if (uri != null) {
                val deeplink =
                    uri.buildUpon().scheme(activity.getString(R.string.deeplink_scheme)).toString()
                val route = activity.routeResolver
                    .resolve(deeplink, null)

                if (route != null) {
                    activity.navigationViewModel.pendingRoute.value = route
                    return true
                }
            }
            AppContainer.get().logger.warn("Unable to redirect to deeplink $uri")
            return false
        }

        /**
         * Collects the innermost navigation controllers first, followed by their parents.
         */
        private fun collectFragmentControllers(fragmentManager: FragmentManager): ArrayList<NavigationController<*>> {

            // Takes the last attached fragment that is a NavigationController and recurses into
            // its own navigation manager before adding it to the list. For a root controller A
            // that holds a controller B, the result is [B, A]. When no fragment matches, last
            // throws NoSuchElementException, which ends the recursion with an empty list.
            return try {
                val controller = fragmentManager.fragments.last { fragment: Fragment? ->
                    fragment is NavigationController<*>
                } as NavigationController<*>

                val result = collectFragmentControllers(controller.getNavigationManager())
                result.add(controller)
                result
            } catch (e: NoSuchElementException) {
                arrayListOf()
            }
        }
    }

    /**
     * Inflated on its first read, which happens in onPostCreate.
     */
    @JvmField val binding = lazy {
        MainActivityBinding.inflate(layoutInflater)
    }
    val sessionHandler: SessionHandler by lazy { unwrap(resolver().resolve(SessionHandler::class, Unit, Parameters())) as SessionHandler }

    val rootViewObserver = lazy { unwrap(resolver().resolve(FragmentVisibilityObserver::class, Unit, Parameters())) as FragmentVisibilityObserver }

    val navigationViewModel: MainViewModel by viewModels()
    private val mainNavigation: MainNavigation by lazy { unwrap(resolver().resolve(MainNavigation::class, Unit, Parameters())) as MainNavigation }
    private val analyticsTracker: LocationPermissionRequester by lazy { unwrap(resolver().resolve(LocationPermissionRequester::class, Unit, Parameters())) as LocationPermissionRequester }

    private val routeResolver: RouteResolver by lazy { unwrap(resolver().resolve(RouteResolver::class, Unit, Parameters())) as RouteResolver }
    private val lifecycleObserver: MetricsLifecycle by lazy { unwrap(resolver().resolve(MetricsLifecycle::class, Unit, Parameters())) as MetricsLifecycle }

    abstract val layoutResId: Int

    override fun onBackPressed() {
        val backPressedDispatcher = RootViewStateHolder.backPressedDispatcher
        // Any enabled callback on the root dispatcher takes precedence over the fragment back
        // stacks.
        if (backPressedDispatcher != null && backPressedDispatcher.hasEnabledCallbacks()) {
            backPressedDispatcher.onBackPressed()
            return
        }

        val fragmentControllers = collectFragmentControllers(supportFragmentManager)

        // Pops exactly one entry, from the innermost controller whose back stack is non-empty. If
        // every stack is empty, the default back behaviour runs.
        return fragmentControllers.firstOrNull { fragmentController ->
            fragmentController.getNavigationManager().backStackEntryCount > 0
        }
            ?.let {
                it.getNavigationManager().popBackStack()
                return
            } ?: super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        val isRestored = savedInstanceState != null
        // The listener receives a reference to itself so that it can detach later
        val attachListener = w_2<FragmentOnAttachListener>()
        attachListener.l = FragmentAttachObserver(
            attachListener,
            isRestored,
            this
        )
        // Registered before super.onCreate so that fragments re-attached during state restoration
        // also reach the observer.
        supportFragmentManager.addFragmentOnAttachListener(attachListener.l)
        super.onCreate(savedInstanceState)
        // Root layout subscription starts once the lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            subscribeRootLayout(this@LorvoViaActivity)
        }
        lifecycle.apply {
            addObserver(mainNavigation)
            addObserver(analyticsTracker)
        }
        // Assigned only at the end of onCreate, so reading config earlier throws
        // UninitializedPropertyAccessException.
        config = unwrap(resolver().resolve(SyncSource::class, Unit, Parameters())) as SyncSource
    }

    override fun onPause() {
        super.onPause()
        val scope = unwrap(resolver().resolve(CoroutineScope::class, "singleThreadScope", Parameters())) as CoroutineScope
        // Launched without being awaited, so onPause returns before the session pause completes.
        scope.launch { sessionHandler.pause() }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Adds the binding root on top of any existing content, filling the window in both
        // directions.
        addContentView(
            binding.value.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        binding.value.brandedIcon.isGone = true
    }

    override fun onResume() {
        super.onResume()
        val scope = unwrap(resolver().resolve(CoroutineScope::class, "singleThreadScope", Parameters())) as CoroutineScope

        scope.launch { sessionHandler.resume() }
        analyticsTracker.onResume(ActivityTracker.of(this))
    }

    override fun onStart() {
        super.onStart()
        lifecycleObserver.onStart(this@LorvoViaActivity)
    }

    override fun onStop() {
        // Metrics stop is reported before super.onStop, mirroring onStart, where it is reported
        // after super.onStart.
        lifecycleObserver.onStop(this@LorvoViaActivity)
        super.onStop()
    }

    fun handleRedirectionIfAvailable(intent: Intent) {
        // Skips intents re-launched from recents so that their old link is not acted on again.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // A dynamic link takes priority, and the later sources are tried only if it does not
            // redirect.
            var routeRedirected = redirectWithDynamicLink(this@LorvoViaActivity)

            if (!routeRedirected) {
                intent.extras?.let { extras ->
                    var route: Route? = null
                    try {
                        val json: Json = unwrap(resolver().resolve(Json::class, Unit, Parameters())) as Json
                        val payload = extras.getString("onTap") ?: ""

                        // Any Throwable from resolving or decoding is logged and leaves route
                        // null, so handling falls through to the data uri.
                        route = json.decodeFromString<Route>(payload)
                    } catch (e: Throwable) {
                        AppContainer.get().logger.error("Couldn't resolve route", e)
                    }

                    if (route != null) {
                        navigationViewModel.pendingRoute.value = route
                        routeRedirected = true
                    } else {
                        routeRedirected = false
                    }
                }
            }

            if (!routeRedirected) {
                // The Boolean result is ignored; a failure is only logged inside
                // redirectToDeeplink.
                redirectToDeeplink(this@LorvoViaActivity, intent.data)
            }
        }
    }
}

/** Builds the root layout and keeps it in step with the root view state; body in RootLayoutSubscribeContinuation. */
private suspend fun subscribeRootLayout(activity: LorvoViaActivity) =
    RootLayoutSubscribeContinuation(activity).invokeSuspend()

/** Redirects to the dynamic link of the launch intent, if it has one; body in RedirectWithDynamicLinkContinuation. */
private suspend fun redirectWithDynamicLink(activity: LorvoViaActivity): Boolean =
    callbackFlow { RedirectWithDynamicLinkContinuation(activity).invokeSuspend(this) }.first()
