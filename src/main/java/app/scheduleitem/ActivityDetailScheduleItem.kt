package app.scheduleitem

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import image.service.ImageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows [detail] as the activity detail does: as [bind] with the my-schedule editing info [scheduleItemStyle]; the item
 * on its own ([standalone]) shows its stage with the map pin [stageMapPinImage], a page of the detail's list of items
 * fills the list's width instead (the list shows a stage its items share once, above them).
 */
fun ScheduleItemView.bind(
    detail: ScheduleItemViewData,
    listener: ScheduleItemView.Listener,
    coroutineScope: CoroutineScope,
    parentHeaderName: String,
    scheduleItemStyle: MyScheduleEditingInfo?,
    stageMapPinImage: String?,
    standalone: Boolean,
) {
    bind(detail, listener, coroutineScope, parentHeaderName, scheduleItemStyle, null)
    if (!standalone) {
        layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    } else if (detail.stage != null && stageMapPinImage != null) {
        ImageService.instance().getImageFlow(stageMapPinImage, false, null)
            .onEach { times.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null) }
            .launchIn(coroutineScope)
    }
}
