/*
 * Loads the detail screen's widget collection each time the fragment is started, reusing the
 * widgets held in the view model or building them from the repository entry for the key and
 * storing them there.
 */
package activitydetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.common.fromList
import app.flow.collectAll
import com.allevan.event.activity.ui.activitydetail.ActivityDetailLayoutData

internal suspend fun ActivityDetailFragment.observeWidgetCollection(widgetCollectionKey: String) {
	// The block runs each time the lifecycle reaches STARTED and is cancelled when it falls below.
	lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
		binding.detailWidgetCollectionView.load(
			// The widget list is built once and cached in the view model
			widgets = viewModel.run {
				// An unknown key gives an empty list, which is cached like any other result.
				widgets
					?: repository
						.find(widgetCollectionKey)
						?.items
						.orEmpty()
						.fromList(colorCache)
						.also { widgets = it }
			},
			lifecycleOwner = this@observeWidgetCollection,
			activityId = (layoutData as ActivityDetailLayoutData).activityId
		).collectAll()
	}
}
