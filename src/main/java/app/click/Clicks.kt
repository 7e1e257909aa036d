@file:JvmName("ClickUtils")

package app.click

import android.os.SystemClock
import android.view.View

/** Sets a click listener that ignores a click within [intervalMs] of the last one it took. */
fun View.setDebouncedClickListener(intervalMs: Long, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= intervalMs) {
            last = now
            action(view)
        }
    }
}
