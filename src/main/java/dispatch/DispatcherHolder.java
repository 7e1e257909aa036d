package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Invented name of kotlinx.coroutines.Dispatchers; dispatcher is Dispatchers.getIO(). */
public final class DispatcherHolder {
    private DispatcherHolder() {}

    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();
}
