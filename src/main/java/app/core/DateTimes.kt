package app.core

import core.DateFormats
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import java.util.Locale
import resolution.DependencyResolver

/** The time of [dateTime] in [zone], as [DateFormats.formatTime]. */
fun formatDateTime(dateTime: ZonedDateTime, locale: Locale?, style: FormatStyle, zone: ZoneId): String =
    DateFormats.formatTime(dateTime, locale, style, zone)

/** The program's dependency scope, for the views that look up their colours there. */
fun appScope(): DependencyResolver = di.AppContainer.get()
