@file:JvmName("ColorHelpers")

package app.common

import com.allevan.interfacekit.color.Color

/** The colour as an ARGB int. */
fun toArgb(color: Color): Int = color.argb
