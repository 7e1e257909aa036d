package layoutdata

/** What a screen shows, kept in its fragment's arguments as JSON so that the fragment can be made again. */
interface LayoutData {
    fun toJson(): String

    companion object
}
