package dates

/** Told the day the user picked. */
fun interface DateChangeListener {
    fun call(item: DateItem)
}
