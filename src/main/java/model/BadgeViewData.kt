package model

import android.graphics.drawable.Drawable

/** A badge as the badges screen shows it: its id, its (translated) label and text, its icon, and whether it is unlocked. */
data class BadgeViewData(
    @JvmField val id: String,
    @JvmField val label: String?,
    @JvmField val text: String?,
    @JvmField val icon: Drawable?,
    @JvmField val unlocked: Boolean,
)
