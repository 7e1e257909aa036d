package util

import app.navigation3.Screen
import screens.PageNames

/** The screen of the editorial page [name] ("editorial_page"). */
fun PageNames.editorialPage(name: String): Screen = Screen(name, "editorial_page")
