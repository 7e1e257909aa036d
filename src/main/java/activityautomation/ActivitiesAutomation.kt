/*
 * Defines the stored collection of the activities the user marked, under the name "MyActivities".
 * StoredActivityCollection receives that name and the local storage provider and supplies the
 * collection's storage and behaviour.
 */
package activityautomation

import api.ActivityApi
import app.localstorage.LocalStorage
import collections.StoredActivityCollection
import kotlinx.coroutines.CoroutineScope
import notifications.NotificationService
import preferences.Preferences
import recipe.EventConfigurationHolder
import resolution.ProviderOf

/** The collection "MyActivities": the activities the user marked, in the local storage. */
class ActivitiesAutomation(
    localStorage: ProviderOf<LocalStorage>,
    @Suppress("unused") private val api: ActivityApi,
    @Suppress("unused") private val notifications: NotificationService,
    @Suppress("unused") private val configuration: EventConfigurationHolder,
    @Suppress("unused") private val preferences: Preferences,
    @Suppress("unused") private val scope: CoroutineScope,
) : StoredActivityCollection(NAME, localStorage) {
    companion object {
        /**
         * The activity detail and the activities list resolve this collection with the same
         * literal text, so a change to the name must be made there too.
         */
        const val NAME = "MyActivities"
    }
}
