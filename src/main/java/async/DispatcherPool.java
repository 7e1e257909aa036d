package async;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Invented name of kotlinx.coroutines.Dispatchers; background is Dispatchers.getIO(). */
public final class DispatcherPool {
    private DispatcherPool() {}

    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
