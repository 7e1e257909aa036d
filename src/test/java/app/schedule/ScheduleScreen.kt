package app.schedule

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import binding.BindingKind
import com.allevan.interfacekit.navigation.route.Route
import config.ConfigLoader
import di.resolver
import fe.SessionHandler
import feature.Feature
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import registration.ComponentRegistrar
import registration.Parameters
import schedule.ScheduleFeature

/** The session's navigation as a test sees it: the routes asked for. */
class RecordingSession : SessionHandler {
    val routes = java.util.concurrent.CopyOnWriteArrayList<Route>()
    override suspend fun pause() {}
    override suspend fun resume() {}
    override suspend fun navigate(route: Route) {
        routes += route
    }
}

/** Loads the bundled content and shows the schedule tab of the bundled root configuration; navigation is recorded. */
fun showBundledSchedule(session: RecordingSession): Fragment {
    (resolver() as ComponentRegistrar).bind(SessionHandler::class, BindingKind.SINGLETON, Unit) { _, _ -> session }
    runBlocking { (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load() }
    val root = RuntimeEnvironment.getApplication().assets.open("rootview/customConfig.json").reader().readText()
    val tab = Json.parseToJsonElement(root).jsonObject["root"]!!.jsonObject["params"]!!.jsonObject["items"]!!.jsonArray
        .single { it.jsonObject["name"]!!.jsonPrimitive.content == "schedule" }.jsonObject["feature"]!!.jsonObject
    val feature = resolver().resolve(Feature::class, ScheduleFeature.FEATURE_KEY, Parameters()) as Feature<*>
    val fragment = feature.load(tab["params"])
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** The texts of the visible text views under this view, in order. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The first visible text view under this view that shows [text]. */
fun View.findViewByText(text: String): View? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewByText(text) }
    else -> null
}
