/*
 * A ScrollViewBase subclass with no added behaviour, used as the timeline's vertical scroller.
 */
package com.allevan.event.scheduleItem.ui.timeline

import android.content.Context
import android.util.AttributeSet
import pe.ScrollViewBase

class VScrollView(
    context: Context,
    attrs: AttributeSet?
) : ScrollViewBase(context, attrs, 0)
