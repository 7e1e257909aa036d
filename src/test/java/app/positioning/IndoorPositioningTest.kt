package app.positioning

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import app.scanning.service.awaitRecorder
import app.scanning.service.trackingManager
import core.Clock
import device.DeviceInfoProvider
import kinesis.FirehoseServer
import net.pelvevik.android.ips.IpsController
import net.pelvevik.android.ips.SignalProcessor
import net.pelvevik.android.ips.SignalSampler
import org.junit.After
import tracking.ChunkInfo
import tracking.RangeSample
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class IndoorPositioningTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = FirehoseServer(18481)

    @After
    fun stopServer() = server.stop()

    @Test
    fun walkingGivesStepsWithHeadingAndCountToTheSignalProcessor() {
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(rotation)
        shadowOf(sensorManager).addSensor(accelerometer)
        // as IpsController.getDescription joins them (its beacon scanner aside: see the next test)
        val manager = trackingManager(app)
        val processor = SignalProcessor(manager, SignalSampler(Clock(), null), null)
        val tracker = SensorTracker(sensorManager, Clock(), manager.lifecycle, processor)
        tracker.startSensors()

        // facing the other way (a half turn about the vertical), then six seconds of walking at two steps a second
        val start = SystemClock.elapsedRealtimeNanos()
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(rotation).setValues(floatArrayOf(0f, 0f, 1f, 0f)).setTimestamp(start).build()
        )
        for (i in 0 until 600) {
            val magnitude = (9.81 + 3 * sin(2 * PI * 2 * i / 100.0)).toFloat()
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, magnitude))
                    .setTimestamp(start + i * 10_000_000L).build()
            )
        }
        tracker.executor.submit {}.get()
        manager.awaitRecorder()
        manager.serviceManager.flushEvents()
        manager.awaitRecorder()

        // the signal processor logs each step it is given (debug data of the data stream): heading, times, count
        val details = DeviceInfoProvider(10).getDeviceDetails(app)
        val steps = server.records.getValue("").map { it.removePrefix(details).removeSuffix("fest") }
        assertTrue("steps: $steps", steps.size >= 8)
        steps.forEachIndexed { count, step ->
            assertTrue(step, step.startsWith("180.0"))
            assertEquals(count.toString(), step.substring("180.0".length + 26))
        }
    }

    @Test
    fun aStepOlderThanTheLastBeaconRangingIsSkipped() {
        val manager = trackingManager(app)
        val processor = SignalProcessor(manager, SignalSampler(Clock(), null), null)
        processor.handleRangingEvent(ChunkInfo("beacon-1", 10_000, 10_100, -60, 1))
        processor.handleMeasurement(RangeSample(8_000, 8_500, 90.0, 1))
        manager.awaitRecorder()
        manager.serviceManager.flushEvents()
        manager.awaitRecorder()

        // the skipped step is logged with its lag (debug data of the data stream): 2000 ms
        assertTrue(server.records.getValue("").any { it.endsWith("2000fest") })
    }

    @Test
    fun theBeaconModuleStopsAtTheScannersHiddenServiceUuid() {
        // IpsController makes its beacon scanner before its sensors: the scanner's service UUID is a blanked literal
        val failure = runCatching { IpsController().getDescription(app, Clock(), trackingManager(app)) }.exceptionOrNull()
        assertTrue("$failure", failure is ExceptionInInitializerError && failure.cause is IllegalArgumentException)
    }
}
