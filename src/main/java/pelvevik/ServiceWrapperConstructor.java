/*
 * Kotlin function-reference object for the one-argument ServiceWrapper constructor, called by
 * ServiceProvider to wrap a resolved PelveVikService.
 */
package pelvevik;

import com.allevan.pelvevik.service.PelveVikService;
import com.allevan.pelvevik.service.ServiceWrapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to ServiceWrapper's constructor, which takes the PelveVik service.
 */
public final class ServiceWrapperConstructor extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance; the reference has no fields of its own, so callers can reuse it.
     */
    public static final ServiceWrapperConstructor INSTANCE = new ServiceWrapperConstructor();

    public ServiceWrapperConstructor() {
        super(1, ServiceWrapper.class, "<init>", "<init>(Lcom/allevan/pelvevik/service/PelveVikService;)V", 0);
    }

    @Override
    public final Object invoke(Object service) {
        // A null service fails this check, and a non-service object fails the cast below.
        Intrinsics.checkNotNullParameter(service, "p0");
        return new ServiceWrapper((PelveVikService) service);
    }
}
