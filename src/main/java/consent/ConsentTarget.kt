package consent

/** Something switched on or off by the consent given for its [key]. */
interface ConsentTarget {
    val key: ConsentKey

    fun setEnabled(enabled: Boolean)
}
