package assets2;

import app.config.ConfigurationHolder;

import com.allevan.core.asset.recipe.AssetsConfiguration;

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
}
