package theme

/** A top bar's colours, under the name the location list uses. */
typealias ToolbarColors = TopBarColors
