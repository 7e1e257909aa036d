package weltezo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.ProjectSwitchingViewModel

/** Makes the project-switching page's view model. */
class WelteZoViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProjectSwitchingViewModel() as T
}
