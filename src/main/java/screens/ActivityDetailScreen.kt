package screens

/** The activity detail's screen, named [name]. */
fun app.navigation3.Screen.Companion.activityDetail(name: String) = Screen(name, "activity_detail")
