package androidx.fragment.app

import android.widget.ImageView
import images.loadImage
import kotlinx.coroutines.CoroutineScope

/** R8 name of the project's image helper images.loadImage. */
fun ImageView.x(image: String?, scope: CoroutineScope) = loadImage(image, scope)
