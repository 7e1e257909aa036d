package text

/** Joins the values that tell a screen's contents apart into one redirection hash value. */
object HashStrings {
    @JvmStatic
    fun combine(first: String, second: String): String = "$first|$second"
}
