/*
 * Watches the activity's root-view observer and runs root-layout setup on the main thread for each
 * root fragment it emits. Observation starts on the IO dispatcher. The second argument tells the
 * observer whether the fragment manager already holds fragments. collectLatest cancels setup still
 * running for an older fragment once a newer one arrives.
 */
package app.lorvovia

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

class RootLayoutSubscribeContinuation(private val activity: app.lorvovia.LorvoViaActivity) {

    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            RootLayoutFragmentsContinuation(activity).invokeSuspend()
        }
    }

    class RootLayoutFragmentsContinuation(private val activity: app.lorvovia.LorvoViaActivity) {

        suspend fun invokeSuspend() {
            // filterNotNull drops emissions made before a root fragment exists, so later steps
            // always receive a fragment.
            activity.rootViewObserver.value.observeFragment(activity.supportFragmentManager, activity.supportFragmentManager.fragments.isNotEmpty()).filterNotNull().collectLatest {
                RootLayoutCollectContinuation(activity, it).invokeSuspend()
            }
        }
    }

    /**
     * fragment is the root fragment; the flow's null before a root exists is not collected.
     */
    class RootLayoutCollectContinuation(private val activity: app.lorvovia.LorvoViaActivity, private val fragment: androidx.fragment.app.Fragment?) {

        suspend fun invokeSuspend() {
            // Collection runs on IO, so the setup is switched to the main dispatcher.
            withContext(Dispatchers.Main) {
                SetupRootLayoutContinuation(activity, fragment, null).x(Unit)
            }
        }
    }
}
