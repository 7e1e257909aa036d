package filtering

import actions.FilterTapAction
import android.content.Context
import androidx.fragment.app.Fragment
import app.filter.FilterSelector
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.common.TextStyling
import app.textstyle.TextStyleSpec
import app.viewclick.FiltersConfig
import app.viewclick.FiltersTheme
import com.essence.fest.R
import di.resolver
import filtering2.FilteringState
import filtering2.StateFilteringHandler
import filters.FilterButton
import kotlinx.coroutines.CoroutineScope
import localization.Translator
import registration.Parameters
import viewstate.FilteringViewState

/**
 * The filter bar above a list: a button per filter, selected while an option of that filter is chosen; a tap runs
 * the filter's onTap (the list opens the filter selector there); first, where the list has one, its favourites
 * button. With neither the bar is hidden. Its colours and text style come from the theme keys the list sets up
 * (filters.filter.background/border/name), else placeholders.
 */
class FilteringBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {
    private val row = LinearLayout(context)
    private var colors: FiltersTheme? = null
    private var styles: FiltersConfig? = null
    private var scope: CoroutineScope? = null
    private var favorites: FilterButton? = null

    /** Set where the list shows no filter bar at all. */
    var isHidden = false

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    /** The theme the filters are drawn with, from the next setData on. */
    fun setup(colors: FiltersTheme, styles: FiltersConfig) {
        this.colors = colors
        this.styles = styles
    }

    /** The theme as above; icons of the bar's buttons load in [scope]. The flag is not used by the bar. */
    fun setup(colors: FiltersTheme, styles: FiltersConfig, @Suppress("UNUSED_PARAMETER") flag: Boolean, scope: CoroutineScope) {
        setup(colors, styles)
        this.scope = scope
    }

    /** The favourites button, first in the bar, in its [isSelected] state; a tap hands the other state to [onToggle]. */
    fun setupFavoritesButton(isSelected: Boolean, selected: FilterButton.State, unselected: FilterButton.State, onToggle: Function1<in Boolean, *>) {
        val button = favorites ?: FilterButton(context).also {
            favorites = it
            style(it, false)
            row.addView(it, 0)
        }
        button.bind(isSelected, selected, unselected, scope, onToggle)
        isVisible = true
    }

    /** Shows the filters of the listener's list as they stand now. */
    fun setListener(listener: Listener) = setData(listener.barData())

    fun setData(data: FilteringBarData?) {
        row.removeAllViews()
        favorites?.let { row.addView(it) }
        isVisible = data != null || favorites != null
        data?.filters?.forEach { row.addView(filterView(it)) }
    }

    private fun filterView(filter: FilteringBarData.Filter): TextView = TextView(context).apply {
        val translator = resolver().resolve(Translator::class, Unit, Parameters()) as Translator
        text = filter.name?.let { translator.translate(it) ?: it }
        isSelected = filter.isSelected
        style(this, filter.showArrow)
        setOnClickListener { filter.onTap.invoke() }
    }

    private fun style(view: TextView, showArrow: Boolean) = view.apply {
        val dp = { value: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt() }
        gravity = Gravity.CENTER_VERTICAL
        val theme = colors?.filter
        val textColors = if (theme == null) {
            setBackgroundResource(R.drawable.filtering_bar_filter)
            context.getColorStateList(R.color.filtering_bar_filter_text)
        } else {
            background = GradientDrawable().apply {
                cornerRadius = dp(16f).toFloat()
                color = FiltersTheme.FilterTheme.BackgroundColors(theme).toColorStateList()
                setStroke(dp(1f), FiltersTheme.FilterTheme.BorderColors(theme).toColorStateList())
            }
            FiltersTheme.FilterTheme.NameColors(theme).toColorStateList()
        }
        styles?.let { TextStyling.applyTextStyle(this, it.filter.name.resolveStyle(null, TextStyleSpec.TextStyleIds.bodyM)) }
        setTextColor(textColors)
        if (showArrow) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.filtering_bar_arrow, 0)
            compoundDrawableTintList = textColors
        }
        setPadding(dp(12f), dp(6f), dp(8f), dp(6f))
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            .apply { setMargins(dp(4f), dp(8f), dp(4f), dp(8f)) }
    }

    /** A list's filtering as the bar shows it: a filter's tap opens the filter selector over [fragment]. */
    class Listener(private val handler: StateFilteringHandler, private val fragment: Fragment) {
        fun barData(): FilteringBarData? = handler.stateFlow().value.filteringBarData { id ->
            FilterSelector.show(fragment.childFragmentManager, handler, listOf(id))
        }
    }
}

/** The bar's filters of a filtering view state, in order; a tap hands the filter's id to onTap. Null without a state. */
fun FilteringViewState.filteringBarData(onTap: (String) -> Unit): FilteringBarData? = state?.let { filtering ->
    FilteringBarData(
        filtering.filters.entries.mapIndexed { index, (id, action) ->
            val filter = action as FilteringState.FilterAction.CheckBoxAction
            FilteringBarData.Filter(id, index, filter.label, filter.options.any { it.checked }, FilterTapAction(onTap, id))
        },
    )
}
