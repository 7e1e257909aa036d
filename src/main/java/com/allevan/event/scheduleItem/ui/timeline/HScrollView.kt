/*
 * A horizontal scroll view that refuses every click, touch interception and touch event, so its
 * own touch handling never moves it; it scrolls only through calls such as scrollBy and scrollTo.
 */
package com.allevan.event.scheduleItem.ui.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class HScrollView(
    context: Context,
    attrs: AttributeSet?
) : HorizontalScrollView(context, attrs) {

    override fun performClick(): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    @Suppress("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
