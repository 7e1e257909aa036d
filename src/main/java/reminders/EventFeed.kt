package reminders

import app.localstorage.LocalStorage
import dialog.DialogManager
import resolution.ProviderOf
import routing.RouteResolver

/** The event's feed of reminders, opened through the dialog manager; nothing in the program opens it yet. */
class EventFeed(
    @Suppress("unused") private val dialogManager: DialogManager,
    @Suppress("unused") private val routeResolver: RouteResolver,
    @Suppress("unused") private val localStorage: ProviderOf<LocalStorage>,
)
