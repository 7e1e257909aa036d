@file:JvmName("LifecycleHelpers")

package helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The owner's coroutine scope, cancelled when its lifecycle ends. */
fun LifecycleOwner.lifecycleCoroutineScope(): CoroutineScope = lifecycleScope
