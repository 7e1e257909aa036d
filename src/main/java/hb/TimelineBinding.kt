package hb

/** The timeline view's binding, under the name the view declares it. */
typealias TimelineBinding = databinding.TimelineViewBinding
