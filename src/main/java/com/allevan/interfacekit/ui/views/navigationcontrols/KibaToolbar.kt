package com.allevan.interfacekit.ui.views.navigationcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.track
import com.allevan.interfacekit.topbar.TopBarButton
import com.essence.fest.R
import di.resolver
import fe.SessionHandler
import kotlinx.coroutines.launch
import registration.Parameters
import tabbar.events.TopBarTapEvent

/** A screen's top bar: buttons on the left, the flexible middle, buttons on the right. */
class KibaToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    enum class Side { LEFT, RIGHT }

    private val left = LinearLayout(context)
    private val right = LinearLayout(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(left, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(LinearLayout(context), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(right, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** The buttons of one side, in order. */
    fun buttons(side: Side): LinearLayout = if (side == Side.LEFT) left else right

    /** Places the image button on that side at that position (or last); a tap is tracked and opens its route. */
    suspend fun setupImageButton(button: TopBarButton.ImageButton, side: Side, position: Int, fragment: Fragment) {
        val view = ImageButton(context).apply {
            setImageResource(R.drawable.top_bar_button)
            contentDescription = button.name ?: button.image
            setOnClickListener {
                resolver().track(TopBarTapEvent(button.name))
                button.onTap?.let { route ->
                    fragment.lifecycleScope.launch {
                        (resolver().resolve(SessionHandler::class, Unit, Parameters()) as SessionHandler).navigate(route)
                    }
                }
            }
        }
        val container = buttons(side)
        container.addView(view, position.coerceIn(0, container.childCount))
    }
}
