package dates

import java.time.ZonedDateTime

/** A day a date picker offers. */
data class DateItem(val date: ZonedDateTime)
