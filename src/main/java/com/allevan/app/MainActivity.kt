/*
 * Hosts the app's fragment container and handles navigation. onCreate inflates the layout, whose
 * root must be a FragmentContainerView, then follows the combined pending route and route state
 * and passes each non-null result to SetupRedirectionContinuation2. Both the launch intent and any
 * new intent go to handleRedirectionIfAvailable.
 */
package com.allevan.app

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import com.allevan.interfacekit.navigation.route.Route
import androidx.lifecycle.lifecycleScope
import com.essence.fest.R
import databinding.ActivityMainBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.lorvovia.LorvoViaActivity
import app.lorvovia.SetupRedirectionContinuation
import app.lorvovia.SetupRedirectionContinuation2

class MainActivity : LorvoViaActivity() {

    companion object;

    private lateinit var viewBinding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflatedView = layoutInflater.inflate(R.layout.activity_main, null, false)
            ?: throw NullPointerException("rootView")
        val fragmentContainerView = inflatedView as FragmentContainerView
        viewBinding = ActivityMainBinding(fragmentContainerView, fragmentContainerView, 3)
        setContentView(fragmentContainerView)

        lifecycleScope.launch {
            // When the combined flow emits again, collectLatest cancels the handling of the
            // earlier route.
            navigationViewModel.pendingRoute
                .combine(navigationViewModel.routeState, SetupRedirectionContinuation(null) as suspend (Any?, Any?) -> Route?)
                .collectLatest { route -> route?.let { SetupRedirectionContinuation2(this@MainActivity).invokeSuspend(it) } }
        }

        handleRedirectionIfAvailable(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleRedirectionIfAvailable(it) }
    }

    /**
     * Reads viewBinding, so accessing it before onCreate assigns the binding throws.
     */
    override val layoutResId: Int
        get() = (viewBinding.container as FragmentContainerView).id
}
