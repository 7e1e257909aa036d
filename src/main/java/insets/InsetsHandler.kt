package insets

/** Fits a page's views to the window insets (the status bar); applied once the page's view is made. */
fun interface InsetsHandler {
    fun apply()
}
