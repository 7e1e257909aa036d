/*
 * Callback that resumes a waiting coroutine with the n3.b_2 value it receives as its result;
 * SafeContinuation allows that resume only once.
 */
package geomap.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class ResumeCameraListener implements n3.d_2 {

    public final Continuation continuation;

    public ResumeCameraListener(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void a(n3.b_2 marker) {
        this.continuation.resumeWith(marker);
    }
}
