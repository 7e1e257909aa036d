/*
 * Builds a ProjectSwitchingViewModel whatever class is asked for, resolving NorriTia, the config
 * loader and the app context from the global resolver.
 */
package weltezo

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import config.ConfigLoader
import di.resolver
import java.io.File
import norritia.NorriTia
import registration.Parameters
import viewmodel.ProjectSwitchingViewModel

/** Makes the project-switching page's view model. */
class WelteZoViewModelFactory : ViewModelProvider.Factory {
    /**
     * The content directory is the "content" folder in the app's internal files directory, which
     * the view model replaces on each switch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProjectSwitchingViewModel(
        resolver().resolve(NorriTia::class, Unit, Parameters()) as NorriTia,
        resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader,
        File((resolver().resolve(Context::class, Unit, Parameters()) as Context).filesDir, "content"),
    ) as T
}
