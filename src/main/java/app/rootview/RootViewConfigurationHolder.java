/*
 * Holds the root view's configuration, which is null until something assigns it, and an events
 * SharedFlow created once per holder.
 */
package app.rootview;

import com.allevan.interfacekit.rootview.RootViewConfiguration;

import kotlinx.coroutines.flow.MutableSharedFlow;

import util.FlowFactory;

public final class RootViewConfigurationHolder {
    public RootViewConfiguration configuration;
    public final MutableSharedFlow events = FlowFactory.createFlow(0, 1, 5);
}
