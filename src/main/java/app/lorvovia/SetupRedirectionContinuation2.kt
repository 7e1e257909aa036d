/*
 * Navigates the session to the route, clears the pending route, and then strips the extras, action
 * and data from the activity's intent.
 */
package app.lorvovia

import android.os.Bundle
import com.allevan.interfacekit.navigation.route.Route

class SetupRedirectionContinuation2(private val activity: app.lorvovia.LorvoViaActivity) {

    suspend fun invokeSuspend(route: Route) {
        activity.sessionHandler.navigate(route)
        activity.navigationViewModel.pendingRoute.value = null

        // clear the handled intent
        activity.intent.replaceExtras(null as Bundle?)
        activity.intent.action = ""
        activity.intent.data = null
    }
}
