/*
 * Checks that the Bluetooth service's enabled state and the permission condition follow both the
 * adapter's state broadcasts and the runtime permissions. It also checks that an enable request
 * launches the system prompt only when the permissions are granted, and completes with the result.
 * Broadcasts and posted work take effect only after the main looper is idled, which each step does
 * before asserting.
 */
package bluetooth

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import condition.Condition
import di.resolver
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.serialization.json.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class BluetoothTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The scan and connect permissions are always granted together; no test grants just one of
     * them.
     */
    private val permissions = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)

    /**
     * Sends an adapter state change broadcast, then idles the main looper so the receivers run
     * before the next assertion.
     */
    private fun adapterState(state: Int) {
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theStateFollowsTheAdapterBroadcastWhileThePermissionsAreGranted() {
        val service = resolver().resolve(BluetoothService::class, Unit, Parameters()) as BluetoothService
        val condition = resolver().resolve(Condition::class, BluetoothPermissionCondition.KEY, Parameters()) as Condition
        // The condition takes no parameters here, so they are parsed from JSON null.
        val parameters = condition.parseParameters(JsonNull)
        adapterState(BluetoothAdapter.STATE_ON)
        // no permission yet: the adapter alone does not make Bluetooth usable
        assertEquals(false, service.enabled.value)
        assertFalse(condition.isSatisfied(parameters))

        shadowOf(app).grantPermissions(*permissions)
        // The state turns true only after an activity is set up and the looper idled following the
        // grant, not from the grant alone.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertEquals(true, service.enabled.value)
        assertTrue(condition.isSatisfied(parameters))

        // STATE_TURNING_OFF already counts as not enabled; the state need not reach STATE_OFF.
        adapterState(BluetoothAdapter.STATE_TURNING_OFF)
        assertEquals(false, service.enabled.value)
        assertFalse(condition.isSatisfied(parameters))
        adapterState(BluetoothAdapter.STATE_ON)
        assertTrue(condition.isSatisfied(parameters))
    }

    @Test
    fun theEnableRequestAsksTheSystemOnceThePermissionsAreGrantedAndReturnsWithTheAnswer() {
        shadowOf(app).grantPermissions(*permissions)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val service = resolver().resolve(BluetoothService::class, Unit, Parameters()) as BluetoothService
        // CoroutineStart.UNDISPATCHED runs requestEnable on the calling thread up to its first
        // suspension, so the prompt is already started when the looper is idled below.
        val request = GlobalScope.async(Dispatchers.Main, CoroutineStart.UNDISPATCHED) {
            service.requestEnable(activity)
        }
        ShadowLooper.idleMainLooper()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.action)
        // The request stays suspended until the activity result arrives.
        assertFalse(request.isCompleted)

        // Delivering RESULT_OK for the prompt's intent lets the request complete once the looper
        // is idled.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertTrue(request.isCompleted)
        // The headless fragment that received the result is gone after completion.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(EnableBluetoothHeadlessFragment.TAG))
    }

    @Test
    fun withoutThePermissionsTheEnableRequestReturnsAtOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val service = resolver().resolve(BluetoothService::class, Unit, Parameters()) as BluetoothService
        val request = GlobalScope.async(Dispatchers.Main, CoroutineStart.UNDISPATCHED) {
            service.requestEnable(activity)
        }
        ShadowLooper.idleMainLooper()
        // Without the permissions no prompt is started, and the request is already complete after
        // one idle.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        assertTrue(request.isCompleted)
    }
}
