/*
 * Callback that hands the n3.b_2 value it receives to a suspended coroutine as its result; the
 * SafeContinuation permits a single resume.
 */
package geomap.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class ResumeListener implements n3.d_2 {

    public final Continuation continuation;

    public ResumeListener(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void a(n3.b_2 marker) {
        this.continuation.resumeWith(marker);
    }
}
