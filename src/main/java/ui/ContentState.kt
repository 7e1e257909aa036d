package ui

import android.graphics.drawable.Drawable

/** What a content area shows. */
sealed class ContentState {
    /** The image shown where there is no content: full width with [padding] dp on each side, or its own width. */
    class EmptyState(val drawable: Drawable?, val isFullWidth: Boolean, val padding: Float? = null) : ContentState()
}
