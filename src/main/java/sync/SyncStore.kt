package sync

import preferences.Preferences

/** What the schedule controller has handed to the system: the time slots whose reminder is scheduled. */
interface SyncStore {
    var scheduledReminders: Set<Long>
}

/** SyncStore in the app's preferences. */
class PreferencesSyncStore(private val preferences: Preferences) : SyncStore {
    override var scheduledReminders: Set<Long>
        get() = preferences.getString(KEY)?.split(',')?.mapNotNull { it.toLongOrNull() }?.toSet() ?: emptySet()
        set(value) = preferences.putString(KEY, value.joinToString(","))

    private companion object {
        const val KEY = "schedule.scheduledReminders"
    }
}
