/*
 * Keeps the suspended state of ConcreteLocationManager.checkDistanceToLastKnownLocation: a saved
 * manager and region set, the value it resumed with, and a label saying where to go on.
 */
package location2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Set;

import kotlin.coroutines.Continuation;

/* compiled from: ConcreteLocationManager.kt */
@DebugMetadata(c = "com.allevan.core.location.manager.ConcreteLocationManager", f = "ConcreteLocationManager.kt", l = 70, m = "checkDistanceToLastKnownLocation")
public final class CheckDistanceContinuation extends ContinuationImpl {
    public ConcreteLocationManager regionListener;
    public Set regions;
    public Object result;
    public int label;
    public final ConcreteLocationManager runLocationService;

    public CheckDistanceContinuation(ConcreteLocationManager concreteLocationManager, Continuation i) {
        super(i);
        this.runLocationService = concreteLocationManager;
    }

    @Override
    public final Object invokeSuspend(Object k) {
        this.result = k;
        // The result is stored and the top bit of label is set before the method is called again
        // with a null first argument and this object, and that call's result is returned.
        this.label |= Integer.MIN_VALUE;
        return this.runLocationService.checkDistanceToLastKnownLocation(null, this);
    }
}
