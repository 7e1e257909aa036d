package features

/** The analytics a feature's view model is given (the geo map's); it tracks nothing of its own yet. */
class FeatureAnalytics
