package rootview

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.rootview.RootViewStateHolder
import com.allevan.app.MainActivity
import com.essence.fest.R
import navigation.NavigationFragment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Starts the main activity with [link] as a tapped link does (no root shown before). */
fun openLink(link: String): ActivityController<MainActivity> {
    RootViewStateHolder.stateFlow.value = null
    return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
}

/** The screen on top of the root navigation, once [screens] screens are pushed over the root. */
fun topScreen(screens: Int = 1): Fragment = awaitMain {
    // the root in place now (a configuration loaded at start may replace the first one)
    val navigation = (RootViewStateHolder.stateFlow.value as NavigationFragment?)?.takeIf { it.isAdded } ?: return@awaitMain null
    val manager = navigation.getNavigationManager()
    manager.findFragmentById(R.id.navigationFrameLayout)?.takeIf { it.view != null && manager.backStackEntryCount == screens }
}
