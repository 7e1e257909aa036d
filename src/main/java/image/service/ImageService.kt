package image.service

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.allevan.core.asset.recipe.Asset
import di.AppContainer
import kotlinx.coroutines.flow.Flow
import registration.Parameters

/** Gives images by asset name: from the app's assets, the downloaded assets, or the placeholder. */
interface ImageService {
    fun hasImage(name: String): Boolean

    fun getImageDrawable(name: String, fallback: Boolean, imageType: Asset.Format.Type?): BitmapDrawable?

    fun getImageFlow(name: String?, fallback: Boolean, imageType: Asset.Format.Type?): Flow<Drawable?>

    /** The image [name] as it is loaded, the placeholder first where it must be downloaded. */
    fun load(name: String?, fallback: Boolean = true, imageType: Asset.Format.Type? = null): Flow<Drawable?> =
        getImageFlow(name, fallback, imageType)

    /** The Java form of [load] with its defaults. */
    object Defaults {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun load(service: ImageService, name: String?, defaultsMask: Int): Flow<Drawable?> = service.load(name)
    }

    companion object {
        /** The program's image service. */
        @JvmStatic
        fun instance(): ImageService = AppContainer.get().resolve(ImageService::class, Unit, Parameters()) as ImageService
    }
}
