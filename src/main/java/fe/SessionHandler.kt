package fe

import com.allevan.interfacekit.navigation.route.Route

/**
 * The app session: paused and resumed with the main activity, and the way to a route.
 */
interface SessionHandler {
    suspend fun pause()

    suspend fun resume()

    suspend fun navigate(route: Route)
}
