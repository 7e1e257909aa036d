package configuration

import app.config.ConfigurationHolder
import com.allevan.core.services.manager.ServicesConfiguration

/** Holds the services configuration: which Android services the content enables and starts at launch. */
class ConfigHolder : ConfigurationHolder<ServicesConfiguration>(null)
