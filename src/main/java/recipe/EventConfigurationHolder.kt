package recipe

import app.config.ConfigurationHolder
import com.allevan.event.recipe.EventConfiguration

/** Holds the event configuration the event recipe applied last; none at first. */
class EventConfigurationHolder : ConfigurationHolder<EventConfiguration>(null)
