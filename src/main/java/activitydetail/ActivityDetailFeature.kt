/*
 * Registers the activity detail screen under the key "Event.ActivityDetail". Its JSON parameters
 * are decoded straight into the layout data with the resolved Json instance. That data builds the
 * fragment and supplies the redirection hash.
 */
package activitydetail

import androidx.fragment.app.Fragment
import com.allevan.event.activity.ui.activitydetail.ActivityDetailLayoutData
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import di.resolver
import feature.Feature
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import registration.Parameters

/** The activity detail ("Event.ActivityDetail"): its parameters (e.g. `{"activityId": "3"}`) are its layout data. */
class ActivityDetailFeature : Feature<ActivityDetailLayoutData>() {
    override val featureKey = FEATURE_KEY

    override fun decodeParams(params: JsonElement): ActivityDetailLayoutData =
        (resolver().resolve(Json::class, Unit, Parameters()) as Json).decodeFromJsonElement(ActivityDetailLayoutData.serializer(), params)

    override fun createFragment(params: ActivityDetailLayoutData): Fragment = ActivityDetailFragment(params)

    override fun getRedirectionHash(params: ActivityDetailLayoutData) = params.redirectionHash

    companion object {
        @JvmField
        val FEATURE_KEY = FeatureKey("Event.ActivityDetail")
    }
}
