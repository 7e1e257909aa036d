package storage

import app.config.ConfigSource
import app.config.ConfigSource.ConfigFlows
import app.editorial.PageFileResolver
import app.recipe.LoadParameters
import app.recipe.MergeParameters
import com.allevan.core.content.recipe.ContentRecipeKey
import java.io.File
import kotlinx.coroutines.flow.Flow

/** The editorial pages recipe: the content's folder of page files is where the page resolver looks. */
open class BaseFileStorage(private val resolver: PageFileResolver) : ConfigSource {
    @JvmField
    protected val tag: String = "editorial"

    override fun getKey() = ContentRecipeKey("Editorial", 1)

    override fun getName() = tag

    /** The folder of page files: <directory>/<tag>. */
    override fun resolveConfigFile(file: File) = File(file, tag)

    override fun load(file: File, loadParameters: LoadParameters): Flow<*> = ConfigFlows.observeConfig(this, file)

    override fun loadMerged(file: File, file2: File, mergeParameters: MergeParameters): Flow<*> =
        ConfigFlows.observeMerged(this, file, file2)

    override suspend fun refresh(file: File) {
        resolver.setBaseDirectory(resolveConfigFile(file).path)
    }

    /** Copies the input's page files over the output's. */
    override suspend fun importConfig(file: File, file2: File) {
        resolveConfigFile(file).copyRecursively(resolveConfigFile(file2), overwrite = true)
    }

    /** The pages come with no configuration text. */
    override suspend fun applyConfig(str: String) {
    }
}
