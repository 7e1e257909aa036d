package schedule

/** Keeps the work the schedule hands to the system in line with "my schedule"; start begins that. */
interface ScheduleController {
    fun start()
}
