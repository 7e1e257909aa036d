package core

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** Times and dates as the schedule shows them: localized, in the given zone. */
object DateFormats {
    /** The time of [dateTime] in [zone], e.g. "18:00" (SHORT), in [locale] or the device's. */
    @JvmStatic
    fun formatTime(dateTime: ZonedDateTime, locale: Locale?, style: FormatStyle, zone: ZoneId): String =
        DateTimeFormatter.ofLocalizedTime(style).withLocale(locale ?: Locale.getDefault()).format(dateTime.withZoneSameInstant(zone))

    /** The date of [dateTime] in [zone] (or its own zone), e.g. "Saturday, July 19, 2099" (FULL). */
    @JvmStatic
    fun formatDate(dateTime: ZonedDateTime, style: FormatStyle, zone: ZoneId?, locale: Locale?): String =
        DateTimeFormatter.ofLocalizedDate(style).withLocale(locale ?: Locale.getDefault())
            .format(zone?.let { dateTime.withZoneSameInstant(it) } ?: dateTime)
}

/** The date of this time, as [DateFormats.formatDate]. */
fun formatDate(dateTime: ZonedDateTime, style: FormatStyle, zone: ZoneId?, locale: Locale?): String =
    DateFormats.formatDate(dateTime, style, zone, locale)

/** Whether both times fall on the same calendar day (each in its own zone). */
fun ZonedDateTime.isSameDay(other: ZonedDateTime): Boolean = toLocalDate() == other.toLocalDate()
