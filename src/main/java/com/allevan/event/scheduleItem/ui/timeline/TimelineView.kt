/*
 * A FrameLayout that inflates the timeline layout and shows events along a horizontal time axis,
 * where durationRatio minutes fill one screen width and timeToPosition turns times into pixel
 * offsets. updateEvents either rebuilds everything, recomputing startDate, endDate and
 * totalMinutes and handing the events to a TimelineLayoutRunnable on the next pre-draw, or, when
 * the new list only changes or drops items, patches the existing item views in place. Drags are
 * caught in dispatchTouchEvent, which scrolls hScroll itself and sends the clamped scrollOffset to
 * every ScrollListener. Scroll positions survive recreation through SavedState. lifecycleScope,
 * timezoneProvider and colors must be assigned, and durationRatio must be non-zero, before the
 * code that reads them runs.
 */
package com.allevan.event.scheduleItem.ui.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.get
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBindings
import bb.ColorPalette
import colors.ColorResolver
import com.essence.fest.R
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import di.AppContainer
import hb.TimelineBinding
import theme.BadgeTheme
import java.time.Duration
import java.time.ZonedDateTime
import timezone.TimezoneProvider
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.ShadowHelper
import app.timeline.EventData
import app.timeline.EventDiffCallback
import app.timeline.TimelineCursorCoroutine
import app.timeline.TimelineItemView
import app.timeline.TimelineLayoutRunnable
import app.timeline.TimelineStageView
import app.timeline.UpdateScheduleItemCoroutine

@Suppress("TooManyFunctions")
class TimelineView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Receives the clamped horizontal offset after each drag move; dispatchTouchEvent ignores the
     * returned Int.
     */
    interface ScrollListener {
        fun onScrolled(scrollOffset: Int): Int
    }

    /// Configuration
    lateinit var lifecycleScope: LifecycleCoroutineScope

    // Ratio is considered to be minutes per screen width.
    var durationRatio: Int = 0

    var editingInfo: MyScheduleEditingInfo? = null

    /**
     * Whole minutes between startDate and endDate, recomputed on every full rebuild.
     */
    @JvmField var totalMinutes = 0.toLong()

    /// Data Sources
    var updateJob: Job? = null

    /**
     * Supplies the zone for timeNow; reading the current time before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timezoneProvider: TimezoneProvider

    /**
     * Defaults to a no-op, so invoking it before assignment does nothing.
     */
    var onItemClicked: (EventData) -> Unit = {}

    var onItemLongClicked: (EventData) -> Unit = {}

    /// Views
    @JvmField val binding: TimelineBinding

    /// State
    @JvmField val scrollListeners: MutableList<ScrollListener> = mutableListOf()

    val spacerId = generateViewId()

    /**
     * Generated once per instance; updateIndicatorMargins skips the header when no view carries
     * this ID.
     */
    val headerViewId = generateViewId()

    /**
     * The view with this ID gets the same margin as the header and, when present, marks the edge
     * where the past and future panels meet.
     */
    val anchorViewId = generateViewId()

    /**
     * Last list given to updateEvents; the next list is compared with it to choose between
     * patching and a full rebuild.
     */
    var items: List<EventData> = emptyList()

    /**
     * Only set from restored state; a value of 0 makes a full rebuild reset scrollOffset.
     */
    var savedScrollX = INITIAL_VALUE

    var savedScrollY = INITIAL_VALUE

    /**
     * Kept between 0 and the container width minus the hScroll width by dispatchTouchEvent, and
     * saved with the instance state.
     */
    @JvmField var scrollOffset = INITIAL_VALUE

    /**
     * X of the last DOWN or MOVE event, so each MOVE scrolls by the distance since the previous
     * one.
     */
    var lastTouchX = 0f

    /**
     * Both dates start as now in the system zone and are replaced on the first full rebuild.
     */
    @JvmField var startDate: ZonedDateTime = ZonedDateTime.now()

    @JvmField var endDate: ZonedDateTime = ZonedDateTime.now()

    /// Styling
    lateinit var colors: ColorPalette

    /**
     * Lower bound for the width vScrollContainer is measured at in onMeasure.
     */
    var minimumContentWidth = 0

    /** The layout of the last full rebuild, until it runs. */
    private var pendingLayout: OneShotPreDrawListener? = null

    // ---------------------------------------------------------------------------------------
    // region Packaging

    val timeIndicatorWidth: Int = ShadowHelper.dp(2)

    /**
     * Read afresh on every access, in the provider's zone.
     */
    private val timeNow: ZonedDateTime
        get() = ZonedDateTime.now(timezoneProvider.zoneId)

    /** The current time in the timeline's zone. */
    fun currentTimeOf(): ZonedDateTime = timeNow

    /**
     * A missing child throws with the resource name, so a layout that doesn't match fails when the
     * view is constructed.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.timeline_view, this)
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val backgroundPanelFuture = requireChild<View>(R.id.background_panel_future)
        val backgroundPanelPast = requireChild<View>(R.id.background_panel_past)
        val hScroll = requireChild<HScrollView>(R.id.hScroll)
        val hourTimeline = requireChild<ConstraintLayout>(R.id.hourTimeline)
        val minimumHeightGuideline = requireChild<Guideline>(R.id.minimum_height_guideline)
        val scrollContainer = requireChild<ConstraintLayout>(R.id.scroll_container)
        // Only checked for presence; it isn't kept in the binding.
        requireChild<Guideline>(R.id.timeline_end_guideline)
        val timelineHourlineSeparator = requireChild<View>(R.id.timelineHourlineSeparator)
        val vScroll = requireChild<VScrollView>(R.id.vScroll)
        val vScrollContainer = requireChild<ConstraintLayout>(R.id.vScrollContainer)
        val verticalLinearContainer = requireChild<LinearLayout>(R.id.vertical_linear_container)
        binding = TimelineBinding(
            this,
            backgroundPanelFuture,
            backgroundPanelPast,
            hScroll,
            hourTimeline,
            minimumHeightGuideline,
            scrollContainer,
            timelineHourlineSeparator,
            vScroll,
            vScrollContainer,
            verticalLinearContainer
        )
    }

    // endregion
    // ---------------------------------------------------------------------------------------
    // region System Events

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        // The scrollers' live positions are saved, not savedScrollX and savedScrollY.
        ss.scrollX = binding.hScroll.scrollX
        ss.scrollY = binding.vScroll.scrollY
        ss.scrollOffset = scrollOffset
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States of any other type go to super unchanged.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.getSuperState())
            // Restored values are only stored; this method doesn't move the scrollers.
            state.scrollX?.let { savedScrollX = it }
            state.scrollY?.let { savedScrollY = it }
            state.scrollOffset?.let { scrollOffset = it }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The requested width is read before super.onMeasure so the container can be measured
        // against it.
        val referenceSize = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, a 1080 px spec with minimumContentWidth 2400 measures the container exactly
        // 2400 wide, which gives hScroll room to scroll.
        val width = max(referenceSize, minimumContentWidth)
        val measureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        binding.vScrollContainer.measure(measureSpec, heightMeasureSpec)
        val vScrollHeight = binding.vScroll.measuredHeight
        // While the vertical scroller measures 0, the guideline keeps its previous position.
        if (vScrollHeight > 0) binding.minimumHeightGuideline.setGuidelineBegin(vScrollHeight)
    }

    /**
     * This runs before any child sees the event, so a drag anywhere scrolls horizontally even
     * though HScrollView ignores touches; the event is still passed on afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                // A finger moving left from x 500 to 470 gives 30, which scrolls the content 30 px
                // to the right.
                val offsetPixels = (lastTouchX - x).toInt()
                binding.hScroll.scrollBy(offsetPixels, 0)
                // With a 2400 px container and a 1080 px hScroll the upper limit is 1320, so 1300
                // + 30 becomes 1320; if the container is narrower than hScroll the limit is
                // negative and the result is 0.
                scrollOffset = 0.coerceAtLeast((scrollOffset + offsetPixels).coerceAtMost(binding.vScrollContainer.width - binding.hScroll.width))
                scrollListeners.forEach { listener -> listener.onScrolled(scrollOffset) }
                lastTouchX = x
            }
            MotionEvent.ACTION_DOWN -> lastTouchX = ev.x
        }
        return super.dispatchTouchEvent(ev)
    }

    // endregion
    // ---------------------------------------------------------------------------------------
    // region Lifecycle

    fun updateEvents(events: ArrayList<EventData>) {
        // Each new event must consume a matching old item from a copy of the list. Old [A,B,C] and
        // new [A,B] passes, while new [A,B,D] fails. A longer new list can never pass, because its
        // extra event finds nothing left to match, so additions always cause a full rebuild.
        val areIdenticalExceptOne = items.isNotEmpty() && events.isNotEmpty()
                && abs(items.size - events.size) <= 1
                && items.toMutableList().let { oldItems ->
                    events.all { event -> oldItems.removeIf { EventDiffCallback.isSameItem(event, it) } }
                }
        if (!areIdenticalExceptOne) {
            // The cursor job belongs to the old layout; nothing in this method restarts it.
            updateJob?.cancel()
            // Stage views from the old layout registered themselves here, so they are dropped with
            // it.
            scrollListeners.clear()
            // The offset is reset only when no restored horizontal position is pending.
            if (savedScrollX == 0) scrollOffset = 0
            binding.hourTimeline.removeAllViews()
            val scrollContainer = binding.scrollContainer
            // Children tagged with "doNotRemove" survive a rebuild
            (0 until scrollContainer.childCount)
                .map { scrollContainer.getChildAt(it) }
                .filterNot { (it.tag as? String)?.contains("doNotRemove") == true }
                .forEach { scrollContainer.removeView(it) }
            // Views are removed without requesting a layout; the pre-draw rebuild below fills the
            // container again.
            binding.verticalLinearContainer.removeAllViewsInLayout()

            // Updating model values
            startDate = (events.minByOrNull { it.startDate }?.startDate ?: timeNow).minusMinutes(10)
            // The end is the latest computed end plus 5 minutes, or durationRatio plus 5 minutes
            // from now when there are no events.
            val finalDate = (events.maxByOrNull { it.computedEndDate }?.computedEndDate
                ?: timeNow.plusMinutes(durationRatio.toLong())).plusMinutes(5)
            // The span is stretched to at least one screen width: with durationRatio 180, start
            // 10:00 and end 11:30, 90 minutes is less than 180, so the end becomes 13:00.
            endDate = if (Duration.between(startDate, finalDate).toMinutes() < durationRatio) {
                startDate.plusMinutes(durationRatio.toLong())
            } else {
                finalDate
            }

            totalMinutes = Duration.between(startDate, endDate).toMinutes()
            // Builds the layout once, just before the next draw, after the container has been
            // measured.
            // A rebuild before the previous one was laid out replaces it, so only the latest events are laid out.
            pendingLayout?.removeListener()
            pendingLayout = OneShotPreDrawListener.add(binding.scrollContainer, TimelineLayoutRunnable(binding.scrollContainer, this@TimelineView, events))
        } else {
            // step 1, figure out adds/updates/removals
            val mutableItems = items.toMutableList()
            // Each matched event takes over its old item's viewId and that item leaves the copy,
            // so the copy ends up holding only the items that were removed.
            for (item in events) {
                val existing = mutableItems.firstOrNull { EventDiffCallback.isSameItem(item, it) }
                if (existing != null) {
                    mutableItems.remove(existing)
                    item.viewId = existing.viewId
                    // Only items whose data changed get an update coroutine; a null view makes the
                    // launched coroutine do nothing.
                    if (existing != item) {
                        val view = findViewById<TimelineItemView>(item.viewId)
                        lifecycleScope.launch { view?.UpdateScheduleItemCoroutine(item, this@TimelineView) }
                    }
                }
            }

            // Old items with no counterpart lose their views.
            for (item in mutableItems) {
                val view = findViewById<TimelineItemView>(item.viewId)

                // Items whose view is missing or has no ViewGroup parent are skipped.
                val container = view?.parent as? ViewGroup ?: continue
                container.removeView(view)
                // When a row empties, the row goes too. If the next child is a stage header or a
                // Space, or no child follows, the stage header just before is also removed: in
                // [Stage, Row], removing Row at 1 makes parent[1] throw, so the Stage at 0 goes.
                if (container.childCount == 0) {
                    val parent = binding.verticalLinearContainer
                    val childIndex = parent.indexOfChild(container)
                    parent.removeViewAt(childIndex)
                    try {
                        val childAtTarget = parent[childIndex]
                        if (childAtTarget is TimelineStageView || childAtTarget is Space) {
                            removeViewAtSafely(parent, childIndex)
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        removeViewAtSafely(parent, childIndex)
                    }
                }
            }
            // The scroll is queued with post rather than run inline.
            post { scrollToNow() }
        }
        // Set on both paths, so the next call compares against this list.
        items = events
    }

    /**
     * Minutes since startDate times screen width, divided by durationRatio: 90 minutes at 180
     * minutes per 1080 px gives 540. Times before startDate give negative positions, and
     * sub-minute parts are dropped.
     */
    fun timeToPosition(time: ZonedDateTime): Int {
        return ((Duration.between(startDate, time).toMinutes() * context.resources.displayMetrics.widthPixels) / durationRatio).toInt()
    }

    /**
     * Header and anchor get a left margin of now's position minus half the indicator width, capped
     * at endDate's position so the indicator stops at the end of the axis.
     */
    fun updateIndicatorMargins() {
        val header = findViewById<View>(headerViewId)
        val anchor = findViewById<View>(anchorViewId)
        val positionOfNow = min(timeToPosition(timeNow) - (timeIndicatorWidth / 2), timeToPosition(endDate))
        header?.let {
            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            lp.setMargins(positionOfNow, 0, 0, 0)
            // Assigning the params back makes the view request a layout with the new margin.
            it.layoutParams = lp
        }
        anchor?.let {
            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            lp.setMargins(positionOfNow, 0, 0, 0)
            it.layoutParams = lp
        }
    }

    // endregion

    private fun removeViewAtSafely(parent: LinearLayout, childIndex: Int) {
        // Removes the TimelineStageView just before childIndex, if there is one, and unregisters
        // it as a scroll listener; at index 0 the lookup at -1 throws and is ignored.
        try {
            val child = parent[childIndex - 1] as? TimelineStageView
            if (child != null) {
                scrollListeners.remove(child)
                parent.removeView(child)
            }
        } catch (e: IndexOutOfBoundsException) {
            // No child before the given index
        }
    }

    /**
     * Writes the three scroll values after the super state in a fixed order, which the Parcel
     * constructor reads back in the same order; all three must be set before writing, since each
     * is cast to Int.
     */
    class SavedState : AbsSavedState {
        var scrollX: Int? = null
        var scrollY: Int? = null
        var scrollOffset: Int? = null

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(scrollX as Int)
            out.writeInt(scrollY as Int)
            out.writeInt(scrollOffset as Int)
        }

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            scrollX = source.readInt()
            scrollY = source.readInt()
            scrollOffset = source.readInt()
        }

        /**
         * Parcelable requires this creator to rebuild SavedState from a parcel.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * The job is stored in updateJob, which the next full rebuild in updateEvents cancels.
         */
        fun TimelineView.launchUpdateJob() {
            updateJob = lifecycleScope.launch { TimelineCursorCoroutine(this@launchUpdateJob) }
        }

        /**
         * Centres now on screen: at position 1500 with a 1080 px width the target is 960;
         * positions less than half a screen from the start clamp to 0.
         */
        fun TimelineView.scrollToNow() {
            updateIndicatorMargins()
            val target = max(0, timeToPosition(timeNow) - (context.resources.displayMetrics.widthPixels / 2))
            binding.hScroll.scrollTo(target, 0)
        }

        /**
         * The panel colours are resolved again from colors.style on each call. With an anchor, the
         * past panel ends and the future panel starts at it. Without one, the past panel collapses
         * to the left edge when now is before startDate and otherwise spans to the right edge; the
         * future panel starts at the right edge when now is after endDate and otherwise at the
         * left edge.
         */
        fun TimelineView.updateBackgroundPanels() {
            val now = timeNow
            val anchor = findViewById<View>(anchorViewId)

            with (binding.backgroundPanelPast) {
                setBackgroundColor(
                    ColorResolver.resolve(
                        AppContainer.get(),
                        colors.style.colorsFor("past"),
                        BadgeTheme.defaults().past.panelColor
                    )
                )
                with (layoutParams as ConstraintLayout.LayoutParams) {
                    if (anchor != null) {
                        // Each branch clears the other end constraint, so only one end anchor is
                        // set at a time.
                        endToEnd = ConstraintSet.UNSET
                        endToStart = anchorViewId
                    } else if (now.isBefore(startDate)) {
                        endToEnd = ConstraintSet.UNSET
                        endToStart = ConstraintSet.PARENT_ID
                    } else {
                        endToStart = ConstraintSet.UNSET
                        endToEnd = ConstraintSet.PARENT_ID
                    }
                    // Assigning the params back applies the changed constraints.
                    layoutParams = this
                }
            }

            with (binding.backgroundPanelFuture) {
                setBackgroundColor(
                    ColorResolver.resolve(
                        AppContainer.get(),
                        colors.style.colorsFor("future"),
                        BadgeTheme.defaults().future.backgroundColor
                    )
                )
                with (layoutParams as ConstraintLayout.LayoutParams) {
                    if (anchor != null) {
                        startToStart = ConstraintSet.UNSET
                        startToEnd = anchorViewId
                    } else if (now.isAfter(endDate)) {
                        startToStart = ConstraintSet.UNSET
                        startToEnd = ConstraintSet.PARENT_ID
                    } else {
                        startToEnd = ConstraintSet.UNSET
                        startToStart = ConstraintSet.PARENT_ID
                    }
                    layoutParams = this
                }
            }
        }
    }
}
