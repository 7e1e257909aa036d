package base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [block] in [context] each time the owner reaches [state], cancelled when it falls below. */
fun LifecycleOwner.launchOnStart(state: Lifecycle.State, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
    lifecycleScope.launch(context) { repeatOnLifecycle(state, block) }
