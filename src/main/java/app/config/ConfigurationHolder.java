/*
 * Holds the current configuration in a mutable state flow seeded with the initial value, so
 * collectors see each later replacement.
 */
package app.config;

import app.flow.StateFlows;
import app.model.Configuration;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class ConfigurationHolder<T extends Configuration<T>> {
    public final MutableStateFlow state;

    public ConfigurationHolder(Object initialObject) {
        this.state = StateFlows.MutableStateFlow(initialObject);
    }
}
