package bluetooth

import condition.BaseCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The state of the Bluetooth permissions condition: the Bluetooth service's enabled flow (on, and permitted). */
class BluetoothEnabledState(enabled: MutableStateFlow<*>) : BaseCondition.State {
    @Suppress("UNCHECKED_CAST")
    override val satisfied: Flow<Boolean> = enabled as Flow<Boolean>
}
