package app.navigation3

/** The screen named [name] of the feature [feature]. */
fun Screen.Companion.create(name: String, feature: String) = Screen(name, feature)
