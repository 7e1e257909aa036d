package ui

import android.view.View

/** Gives the view's elevation shadow that colour (ShadowHelper.setShadowColor). */
fun View.setShadowColor(color: Int) = ShadowHelper.setShadowColor(this, color)
