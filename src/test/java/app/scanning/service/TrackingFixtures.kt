package app.scanning.service

import android.app.Application
import core.Clock
import device.DeviceInfoProvider
import handlers.SignInHandler

/**
 * The tracking client's manager as TrackingClient's constructor makes it for the app key "fest", with [database]
 * in place of the tracking database, which cannot be built (its name is a blanked literal).
 */
fun trackingManager(app: Application, database: Any? = null): TrackingManager {
    val storage = DeviceInfoProvider(10)
    val auth = CognitoSignIn(app, "fest-device", "fest-secret")
    val clock = Clock()
    return TrackingManager(
        LocationApiClient(app, auth, "fest", clock, storage), HashMap(), SignInHandler(database, 20),
        KinesisRecorderManager(app, "fest", auth, storage), storage, app, clock, WorkScheduler(app),
    )
}

/** Waits until what was handed to the manager's recorder so far is done. */
fun TrackingManager.awaitRecorder() {
    serviceManager.executor.submit {}.get()
}
