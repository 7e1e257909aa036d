package app.pelvevik

/** PelveVikServiceImpl's name of the tracking service it implements. */
typealias ServiceController = com.allevan.pelvevik.service.PelveVikService
