package reminderdata

/** The schedule reminders as the event database holds them; nothing in the program reads them yet. */
interface ReminderRepository
