package com.allevan.interfacekit.widgets.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import di.resolver
import fe.SessionHandler
import kotlinx.coroutines.launch
import registration.Parameters
import routing.RouteResolver

/** Opens route links (deeplinks) of widgets. */
object Links {
    /** Navigates to the route [link] names, where it names one. */
    @JvmStatic
    fun open(fragment: Fragment, link: String) {
        val route = (resolver().resolve(RouteResolver::class, Unit, Parameters()) as RouteResolver).resolve(link, null) ?: return
        fragment.lifecycleScope.launch {
            (resolver().resolve(SessionHandler::class, Unit, Parameters()) as SessionHandler).navigate(route)
        }
    }
}
