package app.myactivities2

import app.detail.DetailViewData
import app.scheduleitem.ScheduleItemView
import base.BaseFragment
import collections.ActivityCollection
import colors.ButtonTintProvider
import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.ui.viewBinding
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.textstyle.StyleRoot
import app.textstyle.TopBarStyle
import di.AppContainer
import images.loadImage
import navigation.NavigationControls
import navigation.ToolbarNavigationStrategy
import registration.Parameters
import theme.Theme

/**
 * A detail screen: a header (image, title, subtitle, description) bound from its [DetailViewData], the schedule
 * item it shows and its widgets, under a top bar with the way back. A tap on an item's my-schedule button adds the
 * item to my schedule or removes it.
 */
abstract class BaseDetailFragment<L : Any>(layoutData: L?) : BaseFragment<L>(layoutData), ScheduleItemView.Listener {
    override val binding by viewBinding(DetailFragmentBinding::inflate)

    abstract fun getRedirectionHash(): RedirectionHash?

    override fun createNavigationStrategy(): NavigationControls =
        ToolbarNavigationStrategy(this, binding.detailToolbar, ButtonTintProvider(Theme.palette), TopBarStyle(titleStyles))

    /** Shows the detail's header. */
    fun bindDetail(detail: DetailViewData) {
        binding.detailTitle.text = detail.name
        binding.detailSubtitle.text = detail.subtitle
        binding.detailDescription.text = detail.description
        binding.detailImage.visibility = if (detail.photo != null) View.VISIBLE else View.GONE
        detail.photo?.let { binding.detailImage.loadImage(it, viewLifecycleOwner.lifecycleScope) }
    }

    override fun onMyScheduleTap(item: ScheduleItemViewData) {
        val mySchedule = AppContainer.get().resolve(ActivityCollection::class, "MySchedule", Parameters()) as ActivityCollection
        if (item.id in mySchedule.ids.value) mySchedule.remove(item.id) else mySchedule.add(item.id)
    }

    private companion object {
        /** The text styles of a detail screen's top bar ("detail", "topBar"). */
        val titleStyles by lazy { StyleRoot("detail") }
    }
}
