package viewmodel

import androidx.lifecycle.ViewModel
import com.allevan.interfacekit.multiproject.WelteZoLayoutData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The project switch shown by the onboarding's project-switching page: the error of the last switch (null: none).
 * The switch itself (loading the project's content through NorriTia and the project storage) belongs to the project
 * switching that is not in the program yet, so [switchProject] starts nothing and the page keeps showing its progress.
 */
class ProjectSwitchingViewModel : ViewModel() {
    val mutableError = MutableStateFlow<Throwable?>(null)

    val error: StateFlow<Throwable?> get() = mutableError

    @Suppress("UNUSED_PARAMETER")
    fun switchProject(project: WelteZoLayoutData.Project) {
    }
}
