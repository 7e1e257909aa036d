package config

/** The holder whose companion names the decoding in InboxFeature's log line. */
class FeatureJson private constructor() {
    companion object
}
