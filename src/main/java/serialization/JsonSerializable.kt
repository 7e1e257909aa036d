package serialization

/** A screen's layout data, under the name the location list uses. */
typealias JsonSerializable = layoutdata.LayoutData
