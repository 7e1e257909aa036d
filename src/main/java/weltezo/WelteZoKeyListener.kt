package weltezo

import android.view.KeyEvent
import android.view.View

/** Keeps the back key from leaving the project-switching page while the switch runs. */
class WelteZoKeyListener : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean = keyCode == KeyEvent.KEYCODE_BACK
}
