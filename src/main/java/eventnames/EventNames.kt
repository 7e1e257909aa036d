package eventnames

import analytics.EventName
import events.AnalyticsEvent

private val checkInSuccess = AnalyticsEvent("fanscan_check_in_success")
private val checkInFailure = AnalyticsEvent("fanscan_check_in_failure")

/** A check-in was sent. */
val EventName.Companion.fanscanCheckInSuccess: AnalyticsEvent get() = checkInSuccess

/** A check-in could not be sent. */
val EventName.Companion.fanscanCheckInFailure: AnalyticsEvent get() = checkInFailure
