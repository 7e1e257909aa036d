package norritia

import com.allevan.core.content.manager.Content
import com.allevan.core.content.norritia.ProjectParams
import kotlinx.coroutines.flow.Flow

/** Switches the app to another project: its content, once downloaded, becomes the content in use. */
interface NorriTia {
    fun switchProject(params: ProjectParams): Flow<Content>
}
