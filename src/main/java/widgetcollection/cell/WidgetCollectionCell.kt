/*
 * Holds one widget-collection row: it binds widget items into the collection view and shows an
 * empty-state image while the collection reports nothing visible. bind cancels the previous job
 * and starts a new one in the fragment's view lifecycle scope. That job rebinds the widgets each
 * time the fragment reaches STARTED. Each visibility emission sets the shared visible flag and
 * then updates the empty-state view.
 */
package widgetcollection.cell

import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import databinding.BadgeItemBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.ContentState.EmptyState
import ui.ShadowHelper

class WidgetCollectionCell(
    val binding: BadgeItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Job of the most recent bind. A recycled holder cancels it so that an older collection no
     * longer writes into these views.
     */
    var pendingJob: Job? = null

    init {
        // Stops the inner collection from taking part in the parent list's nested scrolling.
        binding.widgetCollection.isNestedScrollingEnabled = false
    }

    fun bind(
        widgetItems: List<WidgetCollectionView.Item>,
        origin: Fragment,
        screenName: String,
        emptyState: EmptyState?
    ) {
        pendingJob?.cancel()
        // The job also ends when the fragment's view lifecycle is destroyed.
        pendingJob = origin.viewLifecycleOwner.lifecycleScope.launch {
            WidgetCollectionBindContinuation(this@WidgetCollectionCell, origin, emptyState, screenName, widgetItems).invokeSuspend()
        }
    }

    class WidgetCollectionBindContinuation(private val cell: WidgetCollectionCell, private val origin: Fragment, private val emptyState: EmptyState?, private val screenName: String, private val widgetItems: List<WidgetCollectionView.Item>) {

        suspend fun invokeSuspend() {
            // The block is cancelled when the lifecycle drops below STARTED and runs again on
            // return, so bindWidgets is called again after every restart.
            origin.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                WidgetCollectionLoadContinuation(cell, widgetItems, origin, screenName, emptyState).invokeSuspend()
            }
        }

        class WidgetCollectionLoadContinuation(private val cell: WidgetCollectionCell, private val widgetItems: List<WidgetCollectionView.Item>, private val origin: Fragment, private val screenName: String, private val emptyState: EmptyState?) {

            suspend fun invokeSuspend() {
                val widgetCollection = cell.binding.widgetCollection
                WidgetCollectionImageContinuation(cell, emptyState).apply {
                    // One handler instance is reused: each emission overwrites visible before the
                    // view is updated.
                    widgetCollection.bindWidgets(widgetItems = widgetItems, fragment = origin, screenName = screenName).collectLatest {
                        visible = it
                        invokeSuspend()
                    }
                }
            }

            class WidgetCollectionImageContinuation(private val cell: WidgetCollectionCell, private val emptyState: EmptyState?) {
                var visible = false

                fun invokeSuspend() {
                    val emptyStateView = cell.binding.emptyState
                    // For example, visible false with an emptyState shows the image; visible true,
                    // or a null emptyState, hides it.
                    if (!visible && emptyState != null) {
                        emptyStateView.apply {
                            setImageDrawable(emptyState.drawable)
                            // This cast expects FrameLayout params; any other params type throws
                            // ClassCastException.
                            val emptyLayoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                                if (emptyState.isFullWidth) {
                                    width = FrameLayout.LayoutParams.MATCH_PARENT
                                    // A null padding leaves the view's current padding as it is.
                                    emptyState.padding?.let {
                                        // Converted to a dp-based size and applied to the left and
                                        // right only; top and bottom are set to 0.
                                        val dpPadding = ShadowHelper.dp(it.toInt())
                                        setPadding(dpPadding, 0, dpPadding, 0)
                                    }
                                } else {
                                    width = FrameLayout.LayoutParams.WRAP_CONTENT
                                    setPadding(0, 0, 0, 0)
                                }
                            }
                            // Reassigning layoutParams makes the new width take effect on the next
                            // layout.
                            layoutParams = emptyLayoutParams
                        }
                        emptyStateView.isVisible = true
                    } else {
                        // GONE also removes the view from layout, so it takes no space.
                        emptyStateView.isGone = true
                    }
                }
            }
        }
    }

    companion object
}
