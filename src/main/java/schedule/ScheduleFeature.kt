/*
 * Registers the schedule list as the feature keyed "Schedule". It decodes its JSON parameters into
 * ScheduleLayoutData, builds a ScheduleListFragment from them, and names its redirection by the
 * layout's analytics name.
 */
package schedule

import androidx.fragment.app.Fragment
import app.schedule.ui.ScheduleListFragment
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import di.resolver
import feature.Feature
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import registration.Parameters

/** The schedule list ("Schedule"): its parameters are its layout data. */
class ScheduleFeature : Feature<ScheduleLayoutData>() {
    override val featureKey = FEATURE_KEY

    /**
     * Uses the Json bound without a qualifier, looked up again on each call. A parameter element
     * that does not fit the serializer throws.
     */
    override fun decodeParams(params: JsonElement): ScheduleLayoutData =
        (resolver().resolve(Json::class, Unit, Parameters()) as Json).decodeFromJsonElement(ScheduleLayoutData.serializer(), params)

    override fun createFragment(params: ScheduleLayoutData): Fragment = ScheduleListFragment(params)

    /**
     * The hash pairs the feature key with params.analytics.name.
     */
    override fun getRedirectionHash(params: ScheduleLayoutData) = RedirectionHash(FEATURE_KEY, params.analytics.name)

    companion object {
        // Exposed as a plain static field for Java callers.
        @JvmField
        val FEATURE_KEY = FeatureKey("Schedule")
    }
}
