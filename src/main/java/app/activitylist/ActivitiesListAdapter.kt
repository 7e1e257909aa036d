/*
 * Drives the activities list RecyclerView with two kinds of row, chosen per position: activity
 * cards inflated from a layout and widget collections built in code. Card binding fills the text,
 * photo and favourite icon. Taps on the card and on the favourite icon are handed to
 * CardClickListener and FavoriteToggleListener. FavoriteListener changes the "MyActivities"
 * collection and then launches the schedule automation keyed for that change. Widget rows collect
 * their widgets' flow in the fragment's view lifecycle scope.
 */
package app.activitylist

import activityautomation.MyScheduleAutomation
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonHelpers
import automation.AutomationRunner
import automation.ScheduleAutomation
import collections.ActivityCollection
import com.allevan.event.activity.FavoriteIcons
import com.allevan.event.automation.Automation
import com.allevan.event.recipe.EventConfiguration
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.essence.fest.R
import di.resolver
import images.loadImage
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import recipe.EventConfigurationHolder
import recycler.ItemDecorationConfig
import registration.Parameters

/**
 * The rows of the activities list: an activity's card (photo, name, subtitle, favourite toggle; a tap on the card
 * calls [onCardClick]) or a widget collection. The divider is drawn by the list's ItemDecorationWrapper.
 */
class ActivitiesListAdapter(
    @JvmField val fragment: Fragment,
    eventID: String,
    @JvmField val isDividerEnabled: Boolean,
    private val icons: FavoriteIcons?,
    @JvmField val dividerColor: ItemDecorationConfig,
    @JvmField val isTestAppModeEnabled: StateFlow<Boolean>,
    onActivityClickListener: (ListItem.CardItem) -> Unit,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(Diff) {
    /** The list's screen name, sent with its analytics events. */
    @JvmField
    val screenName = eventID

    @JvmField
    val onCardClick: Function1<ListItem.CardItem, Unit> = onActivityClickListener

    /**
     * One listener serves every card, and its collection is resolved on first use.
     */
    @JvmField
    val favoriteListener = FavoriteListener()

    /**
     * Any item other than a card gets the widget view type.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is ListItem.CardItem) CARD else WIDGETS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == CARD) {
        OptionsHolder(LayoutInflater.from(parent.context).inflate(R.layout.activitylist_card, parent, false))
    } else {
        // RecyclerView layout params are set by hand because the view is built in code, not
        // inflated against the parent: full width, height wrapping the widgets.
        WidgetsHolder(WidgetCollectionView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having chosen the matching holder for the same
        // position.
        when (val item = getItem(position)) {
            is ListItem.CardItem -> (holder as OptionsHolder).bind(item)
            is ListItem.WidgetCollectionHolder -> (holder as WidgetsHolder).bind(item)
        }
    }

    /** An activity's card. */
    inner class OptionsHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        val adapter = this@ActivitiesListAdapter

        /**
         * requireViewById throws when the holder is created if the card layout lacks any of these
         * ids.
         */
        private val image: ImageView = view.requireViewById(R.id.activityCardImage)
        private val name: TextView = view.requireViewById(R.id.activityCardName)
        private val subtitle: TextView = view.requireViewById(R.id.activityCardSubtitle)
        private val favorite: ImageView = view.requireViewById(R.id.activityCardFavorite)

        fun bind(card: ListItem.CardItem) {
            // The view lifecycle scope ties the image loads to the fragment's view, so they are
            // cancelled when that view is destroyed.
            val scope = fragment.viewLifecycleOwner.lifecycleScope
            // A null isFavorite counts as not a favourite.
            val isFavorite = card.isFavorite == true
            name.text = card.name
            subtitle.text = card.subtitle
            // Only a null subtitle hides the line. An empty one stays visible with no text.
            subtitle.visibility = if (card.subtitle == null) View.GONE else View.VISIBLE
            image.loadImage(card.photo, scope)
            // Without configured icons the built-in drawables are used. Otherwise the icon is
            // chosen by favourite state and night mode and loaded as an image.
            if (icons == null) {
                favorite.setImageResource(if (isFavorite) R.drawable.activity_favorite_on else R.drawable.activity_favorite_off)
            } else {
                // The night bits of the current uiMode decide: UI_MODE_NIGHT_YES passes true,
                // while UI_MODE_NIGHT_NO or an undefined mode passes false.
                val dark = (itemView.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                favorite.loadImage(icons.icon(isFavorite, dark), scope)
            }
            // The description names the action a tap will take: removal for a favourite, addition
            // otherwise.
            favorite.contentDescription = itemView.context.getString(if (isFavorite) R.string.activity_favorite_remove else R.string.activity_favorite_add)
            // Both listeners are set again on each bind so a recycled row acts on its current
            // card.
            itemView.setOnClickListener { CardClickListener(adapter, card).invoke(it) }
            favorite.setOnClickListener { FavoriteToggleListener(this, card).invoke(it) }
        }
    }

    /** A widget collection among the rows. */
    inner class WidgetsHolder(private val view: WidgetCollectionView) : RecyclerView.ViewHolder(view) {
        fun bind(holder: ListItem.WidgetCollectionHolder) {
            // The collection runs until the flow completes or the view lifecycle scope is
            // cancelled, and each bind starts another one.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // Items that are not WidgetCollectionView.Item are dropped before binding.
                view.bindWidgets(holder.widgets.filterIsInstance<WidgetCollectionView.Item>(), fragment, screenName).collect()
            }
        }
    }

    /**
     * Puts a card's activity into "my activities", or takes it out; then my schedule follows where the event
     * configuration lists the automation for the activities ("MySchedule" after an add, "Schedule" after a removal).
     */
    inner class FavoriteListener {
        /**
         * Resolved on the first add or remove, then reused for as long as this listener lives.
         */
        private val myActivities by lazy { resolver().resolve(ActivityCollection::class, "MyActivities", Parameters()) as ActivityCollection }

        fun addFavorite(card: ListItem.CardItem) {
            myActivities.add(card.itemId)
            // Adding runs MyScheduleAutomation, which adds every schedule item of my activities to
            // my schedule.
            runAutomation(MyScheduleAutomation.key)
        }

        fun removeFavorite(card: ListItem.CardItem) {
            myActivities.remove(card.itemId)
            // Removing runs the ScheduleAutomation key instead. Nothing here takes the removed
            // activity's items out of the schedule.
            runAutomation(ScheduleAutomation.key)
        }

        private fun runAutomation(key: Automation.Key) {
            val runner = resolver().resolve(AutomationRunner::class, Unit, Parameters()) as AutomationRunner
            val holder = resolver().resolve(EventConfigurationHolder::class, Unit, Parameters()) as EventConfigurationHolder
            // A null configuration state gives null activities, which findAutomation receives as
            // they are.
            val activities = (holder.state.value as EventConfiguration?)?.activities
            // Launched in the fragment's lifecycle scope rather than its view's, so the automation
            // can outlive the view but not the fragment.
            fragment.lifecycleScope.launch {
                // findAutomation gets the continuation directly. It may return a result at once,
                // or suspend and resume the coroutine later.
                suspendCoroutineUninterceptedOrReturn { CommonHelpers.findAutomation(runner, activities, key, it) }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Cards match by item id and widget rows by key. A card never matches a widget row, so a
         * change of kind is a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = when {
            oldItem is ListItem.CardItem && newItem is ListItem.CardItem -> oldItem.itemId == newItem.itemId
            oldItem is ListItem.WidgetCollectionHolder && newItem is ListItem.WidgetCollectionHolder -> oldItem.key == newItem.key
            else -> false
        }

        /**
         * Contents compare with equals, so a matched row is rebound whenever its item is not equal
         * to the old one.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
    }

    /**
     * The view types returned by getItemViewType and checked in onCreateViewHolder.
     */
    private companion object {
        const val CARD = 0
        const val WIDGETS = 1
    }
}
