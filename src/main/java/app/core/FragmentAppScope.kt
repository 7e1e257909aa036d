@file:JvmName("FragmentAppScopeKt")
package app.core

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The application's main-thread scope: work launched in it outlives the fragment. */
private val mainAppScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

fun Fragment.appScope(): CoroutineScope = mainAppScope
