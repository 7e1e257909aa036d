/*
 * Wraps a suspend call that places an image top-bar button on the toolbar's right side at the
 * given position. Any other button kind fails the cast.
 */
package app.toolbar

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.topbar.TopBarButton
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar

class RightTopBarButtonCoroutine(
    private val toolbar: KibaToolbar,
    private val button: TopBarButton,
    private val position: Int,
    private val fragmentManager: Fragment,
) {
    suspend fun run() {
        toolbar.setupImageButton(button as TopBarButton.ImageButton, KibaToolbar.Side.RIGHT, position, fragmentManager)
    }
}
