package widgetmodel

/** The parameters of any widget kind, as the widget layouts take them. */
typealias WidgetParameters = app.params.WidgetParameters<*>
