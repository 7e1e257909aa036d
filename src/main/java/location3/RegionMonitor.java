package location3;

import com.allevan.core.location.recipe.Region;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import location2.PublishRegionsAction;

/**
 * Defines required operations to be supported by SDK responsible for region detection.
 */
public interface RegionMonitor {
    /**
     * The Flow is raw-typed, so the type of emitted updates is not checked at compile time.
     */
    Flow getUpdates();

    void monitor(List<Region> list, Function0<Unit> resultSupplier);

    void addListener(PublishRegionsAction publishRegionsAction);
}
