/*
 * Holds the current CoreConfiguration for the core recipe and starts with no value.
 */
package app.core;

import app.config.ConfigurationHolder;

import com.allevan.core.recipe.CoreConfiguration;

public final class CoreConfigurationHolder extends ConfigurationHolder<CoreConfiguration> {
    public CoreConfigurationHolder() {
        super(null);
    }
}
