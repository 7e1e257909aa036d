package com.allevan.pelvalia.eventpass.initializer

import com.allevan.interfacekit.navigation.layout.RedirectionHash

/** What the event pass screen shows. */
data class EventPassLayoutData(val analytics: EventPassData.Analytics?, val redirectionHash: RedirectionHash)
