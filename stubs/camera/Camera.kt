// Stand-in for the device camera (a device, not here): hands the screen that reads it a given image as its frames,
// one every 100 ms while it is collected. The image is set by code (Camera.image), or read at the first frame from
// the file named by the system property camera.image (e.g. mvn ... -Dcamera.image=/path/qr.png).
package camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object Camera {
    @Volatile
    var image: Bitmap? = null

    /** The frames the camera sees: the given image, again and again. */
    fun frames(): Flow<Bitmap> = flow {
        while (true) {
            val frame = image ?: System.getProperty("camera.image")?.let { BitmapFactory.decodeFile(it) }?.also { image = it }
            if (frame != null) emit(frame)
            delay(100)
        }
    }
}
