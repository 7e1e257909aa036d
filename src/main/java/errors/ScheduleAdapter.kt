package errors

/** An error of the OTA content download. */
sealed class ScheduleAdapter(cause: Throwable?) : Exception(cause) {
    /** Any other error that ended the download. */
    class Wrapper(cause: Throwable) : ScheduleAdapter(cause)
}
