package com.allevan.pelvalia.registration.initializer

import app.registration.RegistrationOrigin
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.serialization.Serializable

/** Parameters of the registration feature: the feature to open once registered, where it was asked from, its hash. */
@Serializable
data class RegistrationData(
    val feature: FeatureInfo,
    val origin: RegistrationOrigin? = null,
    val redirectionHash: RedirectionHash? = null,
) {
    /** The form Java callers use: bit 2 of the defaults mask leaves origin at its default. */
    constructor(feature: FeatureInfo, origin: RegistrationOrigin?, redirectionHash: RedirectionHash?, mask: Int) :
        this(feature, if (mask and 2 != 0) null else origin, redirectionHash)
}
