package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allevan.core.content.manager.Content
import com.allevan.core.content.norritia.ProjectParams
import com.allevan.interfacekit.multiproject.WelteZoLayoutData
import config.ConfigLoader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import norritia.NorriTia

/**
 * The project switch shown by the onboarding's project-switching page: [switchProject] switches to the project's
 * content through NorriTia, puts its files in place of the content directory's and loads the configuration again; the
 * error of the last switch (null: none) is [error]. A project without key or OTA URL is not switched to.
 */
class ProjectSwitchingViewModel(
    private val norriTia: NorriTia,
    private val configLoader: ConfigLoader,
    private val contentDirectory: File,
) : ViewModel() {
    val mutableError = MutableStateFlow<Throwable?>(null)

    val error: StateFlow<Throwable?> get() = mutableError

    fun switchProject(project: WelteZoLayoutData.Project) {
        val key = project.key ?: return
        val url = project.url ?: return
        viewModelScope.launch(Dispatchers.IO) {
            mutableError.value = null
            try {
                norriTia.switchProject(ProjectParams(key, url)).collect { content -> (content as Content?)?.let { apply(it) } }
            } catch (e: Exception) {
                mutableError.value = e
            }
        }
    }

    private suspend fun apply(content: Content) {
        val files = content.directory ?: return
        contentDirectory.deleteRecursively()
        files.copyRecursively(contentDirectory)
        configLoader.load()
    }
}
