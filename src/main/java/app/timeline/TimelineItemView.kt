/*
 * Shows one schedule entry card on a timeline. The layout is inflated off the main thread, and
 * setup suspends until that finishes. It then fills the title and time, takes colours and text
 * styles from either the my-schedule or the normal card theme, and loads the add or remove icon.
 * Last, it sets a background built by createBackground, which gives either a fading layered
 * drawable or a bordered solid one.
 */
package app.timeline

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat
import images.loadImage
import androidx.lifecycle.LifecycleCoroutineScope
import app.click.setDebouncedClickListener
import colors.ThemeColors
import app.common.CommonHelpers
import app.common.ViewUtils
import app.core.appScope
import app.core.formatDateTime
import app.databinding.TimelineScheduleItemViewBinding
import app.textstyle.TextStyleSpec
import app.theme.ThemeConfiguration
import timezone.TimezoneProvider
import app.typography.TextStylesConfiguration
import ui.ShadowHelper
import com.essence.fest.R
import com.google.android.material.textview.MaterialTextView
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import java.time.format.FormatStyle
import kotlinx.coroutines.CompletableDeferred

class TimelineItemView(context: Context) : FrameLayout(context, null, 0) {
	/**
	 * Assigned only in the inflation callback, so reading it before inflated completes throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: TimelineScheduleItemViewBinding

	// Completed once the layout has been inflated asynchronously
	val inflated = CompletableDeferred<Boolean>()

	/**
	 * These getters read the current theme and text-style configuration on every access, so each
	 * setup call uses whatever configuration is active at that moment.
	 */
	private val myScheduleCardColors
		get() = ThemeConfiguration.current.timeline.myScheduleCard

	private val myScheduleTextStyles
		get() = TextStylesConfiguration.current.timeline.myScheduleCard

	private val normalCardColors
		get() = ThemeConfiguration.current.timeline.normalCard

	private val normalTextStyles
		get() = TextStylesConfiguration.current.timeline.normalCard

	init {
		// No parent is given, so the inflated root is added to this frame by hand in the callback.
		AsyncLayoutInflater(context).inflate(R.layout.timeline_schedule_item_view, null) { view, _, _ ->
			binding = TimelineScheduleItemViewBinding.bind(view)
			addView(view)
			// Resumes every setup call suspended on inflated.await().
			inflated.complete(true)
		}
	}

	suspend fun setup(
		item: EventData,
		editingInfo: MyScheduleEditingInfo?,
		lifecycleScope: LifecycleCoroutineScope,
		timezoneProvider: TimezoneProvider,
		onItemClicked: (EventData) -> Unit,
		onMyScheduleClicked: (EventData) -> Unit
	) {
		// The deferred is only ever completed with true, so the body runs as soon as inflation is
		// done.
		if (inflated.await()) {
			val title: MaterialTextView = binding.title
			title.text = item.name
			val isInMySchedule: Boolean = item.isInMySchedule
			val titleStyle: TextStyleSpec
			// Entries in my schedule use the myScheduleCard keys with the onHighlight text
			// fallback, and other entries use normalCard with the primary text fallback.
			if (isInMySchedule) {
				title.setTextColor(
					CommonHelpers.resolveColor(
						appScope(),
						myScheduleCardColors.colorKeys("title"),
						ThemeColors.defaults().text.onHighlight
					)
				)
				titleStyle = myScheduleTextStyles.resolveStyle("title", TextStyleSpec.TextStyleIds.headlineM)
			} else {
				title.setTextColor(
					CommonHelpers.resolveColor(
						appScope(),
						normalCardColors.colorKeys("title"),
						ThemeColors.defaults().text.primary
					)
				)
				titleStyle = normalTextStyles.resolveStyle("title", TextStyleSpec.TextStyleIds.headlineM)
			}
			ViewUtils.applyTextStyle(title, titleStyle)

			// The time reads as the start alone or as "start - end", both in SHORT style in the
			// provider's zone; with no end date the suffix is empty.
			val startTime: String = formatDateTime(item.startDate, null, FormatStyle.SHORT, timezoneProvider.zoneId())
			val endDate = item.endDate
			val endTime: String = if (endDate != null) {
				" - " + formatDateTime(endDate, null, FormatStyle.SHORT, timezoneProvider.zoneId())
			} else {
				""
			}
			val time: MaterialTextView = binding.time
			time.text = startTime + endTime
			val timeStyle: TextStyleSpec
			if (isInMySchedule) {
				time.setTextColor(
					CommonHelpers.resolveColor(
						appScope(),
						myScheduleCardColors.colorKeys("subtitle"),
						ThemeColors.defaults().text.onHighlight
					)
				)
				timeStyle = myScheduleTextStyles.resolveStyle("subtitle", TextStyleSpec.TextStyleIds.bodyS)
			} else {
				time.setTextColor(
					CommonHelpers.resolveColor(
						appScope(),
						normalCardColors.colorKeys("subtitle"),
						ThemeColors.defaults().text.secondary
					)
				)
				timeStyle = normalTextStyles.resolveStyle("subtitle", TextStyleSpec.TextStyleIds.bodyS)
			}
			ViewUtils.applyTextStyle(time, timeStyle)

			val icon: AppCompatImageView = binding.myScheduleIcon
			// The icon is shown only when editing info exists, but the click handler is set either
			// way.
			icon.visibility = if (editingInfo != null) View.VISIBLE else View.GONE
			icon.setDebouncedClickListener(1000) { onMyScheduleClicked(item) }
			// An entry already in the schedule gets the remove icon and any other entry gets the
			// add icon. With no editing info both are null, and the image is cleared so an earlier
			// icon is not kept.
			val iconUrl: String? = if (isInMySchedule) {
				editingInfo?.removeIcon
			} else {
				editingInfo?.addIcon
			}
			if (iconUrl != null) {
				icon.loadImage(iconUrl, lifecycleScope)
			} else {
				icon.setImageDrawable(null)
			}

			val iconColor: Int = if (isInMySchedule) {
				CommonHelpers.resolveColor(
					appScope(),
					myScheduleCardColors.colorKeys("myScheduleIcon"),
					ThemeColors.defaults().text.onHighlight
				)
			} else {
				CommonHelpers.resolveColor(
					appScope(),
					normalCardColors.colorKeys("myScheduleIcon"),
					ThemeColors.defaults().accent.primary
				)
			}
			icon.setColorFilter(iconColor)

			val backgroundColors: ColorStateList
			val borderColor: Int
			val highlighted: Boolean
			if (isInMySchedule) {
				backgroundColors = myScheduleCardColors.background.toColorStateList()
				borderColor = CommonHelpers.resolveColor(
					appScope(),
					myScheduleCardColors.colorKeys("border"),
					ThemeColors.defaults().outline.border
				)
				// Entries with an end date get the bordered solid background, and open-ended ones
				// get the fading layered background.
				highlighted = endDate != null
			} else {
				backgroundColors = normalCardColors.background.toColorStateList()
				borderColor = CommonHelpers.resolveColor(
					appScope(),
					normalCardColors.colorKeys("border"),
					ThemeColors.defaults().outline.border
				)
				highlighted = endDate != null
			}
			background = createBackground(backgroundColors, borderColor, highlighted)
			setDebouncedClickListener(1000) { onItemClicked(item) }
		}
	}

	/**
	 * In the layered case the border gradient runs C, C, transparent for border colour C, so it
	 * stays solid for the first half and fades out over the second. The fill does the same with
	 * the state list's default colour, so its other state colours are dropped.
	 */
	fun createBackground(colorStateList: ColorStateList, color: Int, highlighted: Boolean): Drawable {
		if (!highlighted) {
			// Layered background that fades out towards the end of the item
			val layers = ContextCompat.getDrawable(context, R.drawable.timeline_item_background)?.mutate() as LayerDrawable
			val border = layers.findDrawableByLayerId(R.id.timelineItemBorder) as GradientDrawable
			border.colors = intArrayOf(color, color, 0)
			border.cornerRadius = ShadowHelper.dp(4.0f).toFloat()
			val fill = layers.findDrawableByLayerId(R.id.timelineItemBackground) as GradientDrawable
			fill.colors = intArrayOf(colorStateList.defaultColor, colorStateList.defaultColor, 0)
			fill.cornerRadius = ShadowHelper.dp(4.0f).toFloat()
			return layers
		}
		// Highlighted entries get one rectangle filled with the full colour state list and a 1dp
		// stroke in the border colour.
		return GradientDrawable().apply {
			setColor(colorStateList)
			setStroke(ShadowHelper.dp(1.0f), color)
			cornerRadius = ShadowHelper.dp(4.0f).toFloat()
		}.mutate()
	}

	companion object {
		val DEFAULT_VALUE: Int = 0
	}
}
