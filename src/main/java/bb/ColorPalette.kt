package bb

/** The timeline's colours, under the name the timeline view declares them. */
typealias ColorPalette = config.ScheduleConfig.Colors.Timeline
