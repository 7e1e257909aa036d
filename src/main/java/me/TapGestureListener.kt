/*
 * Reports the press state and single taps for a view. onTouch passes down as a press and both up
 * and cancel as a release, so a cancelled gesture does not leave the press on. Each event then
 * goes to the detector, which calls onTap on a single tap.
 */
package me

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/** A touch listener that reports a press ([onPress] true on down, false on up) and a single tap ([onTap]). */
class TapGestureListener(context: Context, private val onPress: (Boolean) -> Unit, private val onTap: () -> Unit) :
    View.OnTouchListener {
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down keeps the detector following the gesture. Without it,
        // onSingleTapUp would never be reported.
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap()
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onPress(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onPress(false)
        }
        return detector.onTouchEvent(event)
    }
}
