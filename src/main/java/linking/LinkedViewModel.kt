package linking

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.localstorage.LocalStorage
import recipe.EventConfigurationHolder
import resolution.ProviderOf
import schedule.ScheduleController
import sharing.ShareHelper

/** The view model of a screen linked to the event (bound under its class); no screen of the program uses it yet. */
class LinkedViewModel(
    @Suppress("unused") private val configuration: EventConfigurationHolder,
    @Suppress("unused") private val localStorage: ProviderOf<LocalStorage>,
    @Suppress("unused") private val scheduleController: ScheduleController,
    @Suppress("unused") private val shareHelper: ShareHelper,
    @Suppress("unused") private val analytics: Analytics,
) : ViewModel()
