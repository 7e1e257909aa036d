package timezone

import java.time.ZoneId

/** The time zone the schedule's times are shown in. */
interface TimezoneProvider {
    fun zoneId(): ZoneId

    /** The same zone, as a property. */
    val zoneId: ZoneId get() = zoneId()

    /** The device's time zone. */
    object Device : TimezoneProvider {
        override fun zoneId(): ZoneId = ZoneId.systemDefault()
    }
}
