/*
 * Contract for a source that reports whether it is ready and runs a suspending sync for a given
 * string.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SyncSource {
    boolean isReady();

    Object sync(String str, Continuation<? super Unit> continuation);
}
