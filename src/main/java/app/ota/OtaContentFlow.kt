package app.ota

import com.allevan.core.content.ota.OTAContent
import kotlinx.coroutines.flow.Flow

/** The OTA list that RemoteOTARepository.fetchOtaContents fetched. */
@Suppress("UNCHECKED_CAST")
class OtaContentFlow(upstream: Flow<*>) : Flow<List<OTAContent>> by upstream as Flow<List<OTAContent>>
