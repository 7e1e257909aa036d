/*
 * Turns an image name into an Android bitmap drawable, searching the bundled APK assets under
 * "content/" first and then the directory that the asset storage gives for the current
 * configuration. Names pass through the translator before lookup. Raster files can be cropped to a
 * format's position and dimensions, while SVG files are drawn into an ARGB_8888 bitmap. When an
 * image is missing, callers can ask for the configured placeholder and then the default
 * placeholder. The flow variant can also download the recipe's asset and emit a second value once
 * it arrives.
 */
package image.service

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import assets.AssetSync
import assets.AssetStorage
import assets.AssetsException.MissingConfigException
import assets.AssetsException.MissingPlaceholderException
import assets2.AssetsConfigurationHolder
import logging.log
import com.allevan.core.asset.recipe.Asset
import com.allevan.core.asset.recipe.AssetsConfiguration
import di.AppContainer
import localization.Translator
import naming.resolveAssetName
import svg.SvgDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConcreteImageService(
    private val assetsManager: AssetSync,
    private val assetLocator: AssetStorage,
    private val resources: Resources,
    private val configurationProvider: AssetsConfigurationHolder,
    private val nameResolver: Translator
) : ImageService {

    /**
     * Reads the holder again on every access, so a new configuration is seen on the next call. Any
     * method that reaches it while the holder is empty throws MissingConfigException.
     */
    private val configuration: AssetsConfiguration
        get() = configurationProvider.holder.value
            ?: throw MissingConfigException()

    override fun hasImage(name: String): Boolean {
        val configuration = configuration
        // The name is resolved inside the predicate, so the translator runs once per existing
        // asset until a match is found.
        return assetsManager.existingAssets(configuration).any { it.id == nameResolver.resolveAssetName(name) }
    }

    /**
     * This path only reads local sources and never downloads. Placeholders are tried only when
     * fallback is true, and the result is null when all three lookups fail.
     */
    override fun getImageDrawable(name: String, fallback: Boolean, imageType: Asset.Format.Type?): BitmapDrawable? {
        val resolvedName = nameResolver.resolveAssetName(name)
        var downloadedDrawable: BitmapDrawable? = loadDrawable(resolvedName, imageType)

        if (downloadedDrawable == null && fallback) {
            downloadedDrawable = loadDrawable(configuration.placeholderImage, imageType)
            if (downloadedDrawable == null) {
                downloadedDrawable = loadDrawable(configuration.defaultPlaceholderImage, imageType)
            }
        }

        return downloadedDrawable
    }

    /**
     * A null name emits exactly one value: the placeholder chain result when fallback is true,
     * otherwise null. A local hit also emits once. A local miss with fallback emits the
     * placeholder, which may be null, before the slower download finishes.
     */
    override fun getImageFlow(name: String?, fallback: Boolean, imageType: Asset.Format.Type?): Flow<Drawable?> = flow {
        if (name == null) {
            if (fallback) {
                var downloadedDrawable: Drawable? = loadDrawable(configuration.placeholderImage, imageType)
                if (downloadedDrawable == null) {
                    downloadedDrawable = loadDrawable(configuration.defaultPlaceholderImage, imageType)
                    if (downloadedDrawable == null) {
                        AppContainer.get().logger().log("Couldn't load placeholder", MissingPlaceholderException())
                    }
                }
                emit(downloadedDrawable)
            } else {
                emit(null)
            }
            return@flow
        }

        val resolvedName = nameResolver.resolveAssetName(name)
        val drawable = loadDrawable(resolvedName, imageType)

        if (drawable != null) {
            emit(drawable)
        } else {
            var placeholderDrawable: Drawable? = null

            if (fallback) {
                placeholderDrawable = loadDrawable(configuration.placeholderImage, imageType)
                if (placeholderDrawable == null) {
                    placeholderDrawable = loadDrawable(configuration.defaultPlaceholderImage, imageType)
                    if (placeholderDrawable == null) {
                        AppContainer.get().logger().log("Couldn't load placeholder", MissingPlaceholderException())
                    }
                }
                emit(placeholderDrawable)
            }
            val downloadedDrawable: Drawable? = downloadImage(resolvedName, imageType)

            // This keeps a placeholder that is already shown from being replaced by a failed
            // download. With fallback on, a placeholder loaded and a null download, only the
            // placeholder is emitted. With fallback off and a null download, one null is emitted.
            // With fallback on and both the placeholder and the download null, null is emitted
            // twice.
            if (fallback == false || placeholderDrawable == null || downloadedDrawable != null) {
                emit(downloadedDrawable)
            }
        }
    }

    private fun loadDrawable(name: String, imageType: Asset.Format.Type? = null): BitmapDrawable? {
        // Try the APK assets... ->
        var assetsDrawable: BitmapDrawable? = null
        try {
            val assetManager = assetLocator.assetManager
            assetLocator.reset()
            val inputStream = assetManager.open("content/" + name)
            inputStream.use { stream ->
                val arr = name.split(".")
                // The extension is the text after the last dot, or the whole name if there is no
                // dot. The crop format is looked up only when an imageType is given, and only
                // through a recipe whose id equals this exact name.
                assetsDrawable = decodeDrawable(stream, arr.last(), imageType?.let { findAsset(name)?.formats?.get(it.formatName) })
            }
        } catch (t: Throwable) {
            // A missing asset is the normal miss and is not logged. Any other error is logged and
            // still counts as a miss.
            if (t !is FileNotFoundException) {
                AppContainer.get().logger()
                    .log("Image $name couldn't be loaded from assets", t)
            }
            assetsDrawable = null
        }

        if (assetsDrawable == null) {
            // ...or the configuration storage
            try {
                // This second source is tried only after the APK lookup gave nothing. The exists()
                // check lets a missing file fall through to null without an exception.
                val targetFile = File(assetLocator.directoryFor(configuration), name)
                if (targetFile.exists()) {
                    FileInputStream(targetFile).use { stream ->
                        val arr = name.split(".")
                        assetsDrawable = decodeDrawable(stream, arr.last(), imageType?.let { findAsset(name)?.formats?.get(it.formatName) })
                    }
                }
            } catch (t: Throwable) {
                if (t !is FileNotFoundException) {
                    AppContainer.get().logger()
                        .log("Image $name couldn't be loaded from downloads dir", t)
                }
                assetsDrawable = null
            }
        }
        return assetsDrawable
    }

    private fun decodeDrawable(inputStream: InputStream, ext: String, imageType: Asset.Format?) : BitmapDrawable? {
        var svgDrawable: BitmapDrawable? = null
        // The test uses contains rather than an exact match, so any extension containing "svg"
        // takes the vector path.
        if (!ext.contains("svg")) {
            // Undecodable raster data returns null right away, with no crop and no SVG attempt.
            val drawable = BitmapFactory.decodeStream(inputStream) ?: return null

            imageType?.let {
                try {
                    val pos = imageType.position
                    val dim = imageType.dimensions
                    // A rectangle past the source bounds makes createBitmap throw. For example, a
                    // 100x100 source with position (50,50) and size 60x60 fails, and the uncropped
                    // bitmap is used instead.
                    val bitmap = Bitmap.createBitmap(drawable, pos.x, pos.y, dim.width, dim.height)
                    svgDrawable = BitmapDrawable(resources, bitmap)
                } catch (t: Throwable) {
                    AppContainer.get().logger()
                        .log("Couldn't load the cropped image, loading the original now...", t)
                    svgDrawable = null
                }
            }
            if (svgDrawable == null) {
                svgDrawable = BitmapDrawable(resources, drawable)
            }
        } else {
            try {
                val svg = SvgDecoder(inputStream).decode()
                // A zero or negative intrinsic size makes createBitmap throw, which is logged and
                // yields null.
                val bitmap = Bitmap.createBitmap(svg.intrinsicWidth, svg.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawPicture(svg.picture)
                svgDrawable = BitmapDrawable(resources, bitmap)
            } catch (t: Throwable) {
                AppContainer.get().logger()
                    .log("Parsing of SVG file failed", t)
                svgDrawable = null
            }
        }
        return svgDrawable
    }

    private fun findAsset(name: String) : Asset? {
        // Returns the first recipe whose id matches, so with duplicate ids the earlier one wins.
        return configuration.recipes.find { it.id == name }
    }


    /**
     * Returns null when no recipe matches or the download throws. A downloaded file is read back
     * through loadDrawable by its file name only, so it is found only if it sits in one of the two
     * searched sources.
     */
    private suspend fun downloadImage(name: String, imageType: Asset.Format.Type? = null): BitmapDrawable? {
        val foundAsset = findAsset(name)
        if (foundAsset == null) {
            return null
        } else {
            val downloadedFile: File
            try {
                downloadedFile = assetsManager.download(foundAsset, configuration)
            } catch (t: Throwable) {
                AppContainer.get().logger()
                    .log("Couldn't download image $name", t)
                return null
            }
            try {
                return loadDrawable(downloadedFile.name, imageType)
            } catch (t: Throwable) {
                AppContainer.get().logger()
                    .log("Couldn't download image $name", t)
                return null
            }
        }
    }
}
