package routing

import com.allevan.interfacekit.navigation.route.Route

/** Maps a route link (a deeplink) and extra parameters to a Route, or null where it names none. */
interface RouteResolver {
    fun resolve(route: String, params: Map<String, String>?): Route?
}
