/*
 * Builds detail screen data for one schedule item. The page source's item stream is combined with
 * the bookmarked ids, and each pair is mapped by reading the item's detail and tag once and
 * translating its texts. A separate call returns just the translated name of the first emitted
 * item.
 */
package schedule2

import androidx.lifecycle.ViewModel
import bookmarks.BookmarkRepository
import schedule.ScheduleItemEntity as ScheduleItem
import app.common.ColorCache
import app.detail.DetailViewData
import di.AppContainer
import el.u_2
import events.EventSource
import events.FavoritesSource
import itemdetails.DetailSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import translation.translate
import translation.KeyTranslator
import mapping.ScheduleItemViewDataMapper
import app.pages.PageFlowSource
import tags.TagSource

class ScheduleItemDetailViewModel(
        private val scheduleItemSource: PageFlowSource,
        private val detailSource: DetailSource,
        private val dataSource: TagSource,
        private val sharingStrategy: BookmarkRepository,
        private val eventSource: EventSource,
        private val favorites: FavoritesSource
) : ViewModel() {

    var items: ArrayList<ScheduleItem>? = null

    suspend fun getScheduleDetailItem(itemId: Long): Flow<DetailViewData> {
        // combine waits for both flows to emit, then remaps with the latest pair whenever either
        // changes; null pages are dropped first.
        return combine(
                scheduleItemSource.observePagesFrom(itemId).filterNotNull(),
                sharingStrategy.observeBookmarkIds(),
                ScheduleItemDetailMapper()::invoke
        )
    }

    /**
     * Reads only the first emission; a null item or name yields null instead of waiting for later
     * values.
     */
    suspend fun getScheduleItemDefaultName(itemId: Long): String? {
        return scheduleItemSource.observePagesFrom(itemId)
                .first()
                ?.name
                ?.let {
                    KeyTranslator(ColorCache.getTranslator(AppContainer.get()))
                            .translate(it)
                }
    }

    inner class ScheduleItemDetailMapper {

        suspend operator fun invoke(scheduleItem: ScheduleItem, bookmarkIds: Set<Long>): DetailViewData {

            // Detail and tag are read one after the other, each as a one-time snapshot, so later
            // changes to them do not re-emit.
            val detail = detailSource.observeDetail(scheduleItem.id).first()

            // A null tagId leaves tag null.
            val tag = scheduleItem.tagId?.let {
                dataSource.observeTag(it.toLong()).first()
            }

            val scheduleItemContent = listOf(
                    ScheduleItemViewDataMapper.toViewData(
                            scheduleItem,
                            detail,
                            tag,
                            bookmarkIds.contains(scheduleItem.id)
                    )
            )

            val translator = ColorCache.getTranslator(AppContainer.get())
            // Each text falls back to its untranslated value when the translator returns null; the
            // picture is the first photo, or null when there are none.
            return DetailViewData(
                    id = scheduleItem.id,
                    title = translator.translate(scheduleItem.name) ?: scheduleItem.name,
                    subTitle = scheduleItem.subtitle?.let {
                        translator.translate(it) ?: it
                    },
                    description = scheduleItem.description?.let {
                        u_2.g(
                                translator.translate(it) ?: it
                        )
                    },
                    picture = scheduleItem.photos.firstOrNull(),
                    content = scheduleItemContent,
                    shareId = null
            )
        }
    }
}
