package metadata

/** A key of the metadata sent with a screen view. */
data class MetadataKey(val name: String) {
    companion object
}

val MetadataKey.Companion.onboardingFlow get() = MetadataKey("onboarding_flow")

val MetadataKey.Companion.projectGroup get() = MetadataKey("project_group")

val MetadataKey.Companion.projectName get() = MetadataKey("project_name")
