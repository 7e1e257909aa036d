package assets2;

import app.config.ConfigurationHolder;

import com.allevan.core.asset.recipe.AssetsConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Configuration holder for the {@link AssetsConfiguration}.
 */
public final class AssetsConfigurationHolder extends ConfigurationHolder<AssetsConfiguration> {
    /**
     * Hands null to the base holder, so no configuration is supplied at construction.
     */
    public AssetsConfigurationHolder() {
        super(null);
    }

    /** The holder's state, typed: the configuration in force, or null before the assets recipe runs. */
    @SuppressWarnings("unchecked")
    public MutableStateFlow<AssetsConfiguration> getHolder() {
        return (MutableStateFlow<AssetsConfiguration>) state;
    }
}
