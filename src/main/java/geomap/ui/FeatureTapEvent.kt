package geomap.ui

/** The tap on a map pin, under the name the geo map fragment uses. */
typealias FeatureTapEvent = GeoMapTapEvent
