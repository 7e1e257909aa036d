package image.service

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import assets.AssetStorage
import assets2.AssetsConfigurationHolder
import config.ConfigLoader
import di.resolver
import images.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.Parameters
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageServiceTest {
    private fun BitmapDrawable.size() = bitmap.width to bitmap.height

    @Test
    fun namesResolveToBundledDownloadedOrPlaceholderImagesAndSvgDecodes() = runBlocking {
        (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load()
        val images = ImageService.instance()

        // bundled PNG and SVG (rasterised at its own size), set into a view by the image-into-view helper
        val view = ImageView(RuntimeEnvironment.getApplication())
        view.loadImage("festival_map.svg", CoroutineScope(Dispatchers.Unconfined))
        assertEquals(160 to 90, (view.drawable as BitmapDrawable).size())
        assertEquals(64 to 24, images.getImageDrawable("festival_header.png", false, null)!!.size())

        // a downloaded asset lies in the storage directory of the assets configuration
        val configuration = (resolver().resolve(AssetsConfigurationHolder::class, Unit, Parameters()) as AssetsConfigurationHolder).holder.value
        val storage = resolver().resolve(AssetStorage::class, Unit, Parameters()) as AssetStorage
        RuntimeEnvironment.getApplication().assets.open("content/gallery_food.png").use { input ->
            File(storage.directoryFor(configuration).apply { mkdirs() }, "downloaded.png").outputStream().use { input.copyTo(it) }
        }
        assertEquals(32 to 32, images.getImageDrawable("downloaded.png", false, null)!!.size())

        // an unknown name: nothing without fallback, the placeholder with it (and no download to wait for)
        assertNull(images.getImageDrawable("unknown.png", false, null))
        assertEquals(listOf(16 to 16), images.getImageFlow("unknown.png", true, null).toList().map { (it as BitmapDrawable).size() })
    }
}
