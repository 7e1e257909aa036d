package svg

import android.graphics.drawable.PictureDrawable
import com.caverock.androidsvg.SVG
import java.io.InputStream

/** Decodes an SVG document into a picture of its own size. */
class SvgDecoder(private val input: InputStream) {
    fun decode(): PictureDrawable = PictureDrawable(SVG.getFromInputStream(input).renderToPicture())
}
