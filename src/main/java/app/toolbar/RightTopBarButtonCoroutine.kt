package app.toolbar

import androidx.fragment.app.n_2
import com.allevan.interfacekit.topbar.TopBarButton
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar

class RightTopBarButtonCoroutine(
    private val toolbar: KibaToolbar,
    private val button: TopBarButton,
    private val position: Int,
    private val fragmentManager: n_2,
) {
    suspend fun run() {
        // Throws ClassCastException unless button is an ImageButton, which is placed on the right
        // at position.
        toolbar.setupImageButton(button as TopBarButton.ImageButton, KibaToolbar.Side.RIGHT, position, fragmentManager)
    }
}
