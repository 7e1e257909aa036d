/*
 * Looks up one widget collection instance by key in the current configuration held by a
 * WidgetConfigRepository store. It returns null when the store holds no configuration, when the
 * configuration has no instances map, or when the key is absent.
 */
package app.widget2;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import java.util.Map;

import runtime.Intrinsics;

import widgetconfig.WidgetConfigRepository;

public final class WidgetCollectionResolver {
    public final WidgetConfigRepository repository;

    public WidgetCollectionResolver(WidgetConfigRepository repository2) {
        this.repository = repository2;
    }

    public final WidgetCollectionConfiguration.Instance findInstance(String str) {
        Intrinsics.checkNotNullParameter(str, "widgetCollectionKey");
        // Reads the store's current value on each call, so a configuration change is seen by the
        // next lookup.
        WidgetCollectionConfiguration configuration = (WidgetCollectionConfiguration) this.repository.store.getValue();
        Map<String, WidgetCollectionConfiguration.Instance> map = null;
        if (configuration != null) {
            map = configuration.instances;
        }
        if (map != null) {
            return map.get(str);
        }
        return null;
    }
}
