package com.allevan.interfacekit.ui.views.navigationcontrols

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.track
import com.allevan.interfacekit.topbar.TopBarButton
import di.resolver
import fe.SessionHandler
import image.service.ImageService
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import localization.Translator
import registration.Parameters
import tabbar.events.TopBarTapEvent
import translation.translate as translateOrKey

/** A screen's top bar: buttons on the left, the title in the middle, buttons on the right. */
class KibaToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    enum class Side { LEFT, RIGHT }

    /** The sides, under the name the location list gives them. */
    object Position {
        @JvmField val LEFT = Side.LEFT
        @JvmField val RIGHT = Side.RIGHT
    }

    private val left = LinearLayout(context)
    private val right = LinearLayout(context)

    /** The title in the middle. */
    val title = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        title.gravity = Gravity.CENTER
        addView(left, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(right, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** The buttons of one side, in order. */
    fun buttons(side: Side): LinearLayout = if (side == Side.LEFT) left else right

    /**
     * Places a button showing the button's image on that side at that position (or last); a tap sends
     * "top_bar/button_tap" with its name and opens its route.
     */
    suspend fun setupImageButton(button: TopBarButton.ImageButton, side: Side, position: Int, fragment: Fragment) {
        val view = ImageButton(context).apply {
            setImageDrawable(ImageService.instance().load(button.image).firstOrNull())
            contentDescription = button.name ?: button.image
        }
        place(view, side, position, fragment, button.name, button.onTap)
    }

    /** The form WidgetCollectionFragment calls. */
    suspend fun addImageButton(button: TopBarButton.ImageButton, side: Side, position: Int, fragment: Fragment) =
        setupImageButton(button, side, position, fragment)

    /** Places a button showing the translated title on that side at that position (or last); a tap as above. */
    fun addTextButton(button: TopBarButton.TextButton, side: Side, position: Int, fragment: Fragment) {
        val translator = resolver().resolve(Translator::class, Unit, Parameters()) as Translator
        place(Button(context).apply { text = translator.translateOrKey(button.title) }, side, position, fragment, button.name, button.onTap)
    }

    /**
     * Places a button showing [icon] (else [title]) on that side at that position (or last); a tap calls [onTap].
     * The flag is not used by the bar.
     */
    fun addButton(title: String?, icon: Drawable?, position: Int, side: Side, @Suppress("UNUSED_PARAMETER") flag: Boolean, onTap: Function0<*>) {
        val view = if (icon != null) ImageButton(context).apply { setImageDrawable(icon) } else Button(context).apply { text = title }
        view.contentDescription = title
        view.setOnClickListener { onTap.invoke() }
        val container = buttons(side)
        container.addView(view, position.coerceIn(0, container.childCount))
    }

    private fun place(view: View, side: Side, position: Int, fragment: Fragment, name: String?, onTap: com.allevan.interfacekit.navigation.route.Route?) {
        view.setOnClickListener {
            resolver().track(TopBarTapEvent(name))
            onTap?.let { route ->
                fragment.lifecycleScope.launch {
                    (resolver().resolve(SessionHandler::class, Unit, Parameters()) as SessionHandler).navigate(route)
                }
            }
        }
        val container = buttons(side)
        container.addView(view, position.coerceIn(0, container.childCount))
    }
}
