package util

import core.DateFormats
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import java.util.Locale

/** This day as a localized date in [zone], e.g. "7/19/99" (SHORT). */
fun ZonedDateTime.formatLocalized(locale: Locale?, style: FormatStyle, zone: ZoneId): String =
    DateFormats.formatDate(this, style, zone, locale)
