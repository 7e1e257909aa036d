package image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.common.CommonHelpers
import com.essence.fest.R
import di.AppContainer
import image.service.ImageService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import resolution.DependencyResolver
import registration.Parameters
import theme.BadgeTheme
import theme.MapsTheme
import ui.ShadowHelper

/** The program's image service, as the map loads its pin icons with it. */
fun DependencyResolver.imageLoader(): ImageService = resolve(ImageService::class, Unit, Parameters()) as ImageService

/**
 * Map pins: the pin shape in the theme's pin "marker" colour with the icon (else a dot) on it in the pin "glyph"
 * colour, 38 by 54 dp with a 16 dp glyph 12 dp from its top, a selected pin at double size; a new pin each time the
 * icon is (re)loaded.
 */
object MarkerIconFlow {
    fun load(loader: ImageService, icon: String?, selected: Boolean): Flow<Bitmap> = loader.load(icon, false).map { pin(it, selected) }

    private fun pin(glyph: Drawable?, selected: Boolean): Bitmap {
        val context = AppContainer.get().resolve(android.content.Context::class, Unit, Parameters()) as android.content.Context
        val shape = ResourcesCompat.getDrawable(context.resources, R.drawable.base_pin, null)
            ?: throw IllegalStateException("No drawable found for pin background.")
        val dot = glyph ?: ResourcesCompat.getDrawable(context.resources, R.drawable.circle, null)
            ?: throw IllegalStateException("No drawable found for default pin glyph.")
        val pinTheme = MapsTheme.geoMap.pin
        val markerColor = CommonHelpers.resolveColor(AppContainer.get(), pinTheme.path("marker"), BadgeTheme.defaults().accent.base)
        val glyphColor = CommonHelpers.resolveColor(AppContainer.get(), pinTheme.path("glyph"), BadgeTheme.defaults().text.onAccent)
        val scale = if (selected) 2 else 1
        val width = ShadowHelper.dp(38) * scale
        val height = ShadowHelper.dp(54) * scale
        val glyphSize = ShadowHelper.dp(16) * scale
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(shape.toBitmap(width, height), 0f, 0f, tint(markerColor))
        canvas.drawBitmap(dot.toBitmap(glyphSize, glyphSize), (width - glyphSize) / 2f, (ShadowHelper.dp(12) * scale).toFloat(), tint(glyphColor))
        return bitmap
    }

    private fun tint(color: Int) = android.graphics.Paint().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
}
