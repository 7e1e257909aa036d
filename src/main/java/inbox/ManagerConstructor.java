/*
 * Adapts the NotificationsManager constructor to a two-argument function. p casts its arguments to
 * a NotificationsSource and a LocalStorage, checks them for null and returns a new manager.
 * ManagerBinding calls the shared INSTANCE with the resolved dependencies.
 */
package inbox;

import app.localstorage.LocalStorage;

import kotlin.jvm.internal.FunctionReferenceImpl;
import runtime.Intrinsics;

import xi.p_2;

public final class ManagerConstructor extends FunctionReferenceImpl implements p_2 {

    public static final ManagerConstructor INSTANCE = new ManagerConstructor();

    public ManagerConstructor() {
        super(2, NotificationsManager.class, "<init>", "<init>(Lcom/allevan/interfacekit/inbox/NotificationsManager;Lcom/allevan/core/localstorage/LocalStorage;)V", 0);
    }

    @Override // xi.p_2
    public final Object p(Object source, Object storage) {
        // Arguments passed in the other order fail here with ClassCastException.
        NotificationsSource notificationsSource = (NotificationsSource) source;
        LocalStorage localStorage = (LocalStorage) storage;
        Intrinsics.checkNotNullParameter(notificationsSource, "p0");
        Intrinsics.checkNotNullParameter(localStorage, "p1");

        return new NotificationsManager(notificationsSource, localStorage);
    }
}
