package app.pelvevik

/** Follows Bluetooth for the tracking service while it uses beacons: when Bluetooth is off, the service is stopped. */
class BluetoothEnabledCollector(private val service: PelveVikServiceImpl) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        if (!value) {
            service.disable()
        }
    }
}
