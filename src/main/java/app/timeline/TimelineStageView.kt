/*
 * Draws a timeline's stage header. The label is inflated into this frame and wired into the
 * binding by hand. bindStage applies theme colours, text style, padding, background and shadow,
 * and onScrolled moves the label's left edge to follow horizontal scrolling.
 */
package app.timeline

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import colors.ThemeColors
import app.common.CommonHelpers
import app.common.ViewUtils
import app.core.appScope
import app.databinding.TimelineStageViewBinding
import app.textstyle.TextStyleSpec
import app.theme.ThemeConfiguration
import app.typography.TextStylesConfiguration
import ui.ShadowHelper
import com.essence.fest.R
import com.google.android.material.textview.MaterialTextView
import com.allevan.event.scheduleItem.ui.timeline.TimelineView

class TimelineStageView(context: Context) : FrameLayout(context, null, 0), TimelineView.ScrollListener {
	val binding: TimelineStageViewBinding

	private val colors
		get() = ThemeConfiguration.current.timeline.stage

	init {
		LayoutInflater.from(context).inflate(R.layout.timeline_stage_view, this)
		// A layout without the label throws here, at construction, rather than on the first bind.
		val label: MaterialTextView = ViewUtils.findChildViewById(this, R.id.timelineStageLabel)
			?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.timelineStageLabel)}")
		binding = TimelineStageViewBinding(this, label)
	}

	override fun onScrolled(scrollX: Int): Int {
		// Moves the label by the scroll offset, so a scrollX of 120 puts its left edge 120px into
		// this frame; the value is returned unchanged.
		binding.timelineStageLabel.left = scrollX
		return scrollX
	}

	fun bindStage(i: Int, stage: String) {
		val label: MaterialTextView = binding.timelineStageLabel
		label.text = stage
		label.setTextColor(
			CommonHelpers.resolveColor(
				appScope(),
				colors.colorKeys("title"),
				ThemeColors.defaults().text.primary
			)
		)
		ViewUtils.applyTextStyle(
			label,
			TextStylesConfiguration.current.timeline.stage.resolveStyle("title", TextStyleSpec.TextStyleIds.titleXS)
		)
		label.setPadding(ShadowHelper.dp(24.0f), 0, 0, 0)
		val backgroundColor: Int = CommonHelpers.resolveColor(
			appScope(),
			colors.colorKeys("background"),
			ThemeColors.defaults().background.primary
		)
		val drawable = GradientDrawable()
		drawable.setColor(backgroundColor)
		background = drawable
		elevation = ShadowHelper.dp(2.0f).toFloat()
		ShadowHelper.setShadowColor(
			this,
			CommonHelpers.resolveColor(
				appScope(),
				colors.colorKeys("shadow"),
				ThemeColors.defaults().outline.shadow
			)
		)
		val params = label.layoutParams as FrameLayout.LayoutParams
		// i becomes the label's left margin in pixels, on top of the 24dp start padding set above.
		params.setMargins(i, 0, 0, 0)
		label.layoutParams = params
	}
}
