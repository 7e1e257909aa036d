@file:JvmName("ImageViews")

package images

import android.widget.ImageView
import com.allevan.core.asset.recipe.Asset
import image.service.ImageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Shows the image [image] in this view as the image service gives it (a placeholder first, where [fallback]). */
fun ImageView.loadImage(
    image: String?,
    scope: CoroutineScope,
    fallback: Boolean = true,
    imageType: Asset.Format.Type? = null,
): Job = ImageService.instance().getImageFlow(image, fallback, imageType).onEach { setImageDrawable(it) }.launchIn(scope)
