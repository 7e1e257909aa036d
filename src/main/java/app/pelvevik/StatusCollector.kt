package app.pelvevik

/** Follows the location permission for the tracking service: without it, the service is stopped. */
class StatusCollector(private val service: PelveVikServiceImpl) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        if (!value) {
            service.disable()
        }
    }
}
