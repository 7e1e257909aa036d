package app.rootview;

import com.allevan.interfacekit.rootview.RootViewConfiguration;

import kotlinx.coroutines.flow.q0_2;

import util.FlowFactory;

/**
 * configuration is null until assigned. A single instance is shared through the singleton binding.
 */
public final class RootViewConfigurationHolder {
    public RootViewConfiguration configuration;
    public final q0_2 events = FlowFactory.createFlow(0, 1, 5);
}
