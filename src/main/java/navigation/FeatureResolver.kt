package navigation

import feature.FeatureRegistry

/** The FeatureRegistry under the name the navigation side resolves it by. */
interface FeatureResolver : FeatureRegistry
