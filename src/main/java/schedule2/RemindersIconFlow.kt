/*
 * Forwards every image that the image service emits for the event's reminders icon into the given
 * collector.
 */
package schedule2

import com.allevan.event.recipe.EventConfiguration
import image.service.ImageService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RemindersIconFlow(private val viewModel: ScheduleListViewModel) {

    /**
     * A null configuration, reminders section or icon passes a null icon on.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, eventConfiguration: EventConfiguration?) {
        collector.emitAll(
                ImageService.Defaults.observeImage(
                        viewModel.imageService,
                        eventConfiguration?.reminders?.icon,
                        4
                )
        )
    }
}
