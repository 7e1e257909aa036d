package threading

/** PelveVikServiceImpl's name of the app service whose dispatcher its flows run on. */
typealias Dispatcher = services.AppService
