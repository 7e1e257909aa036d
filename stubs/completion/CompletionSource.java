// Stand-in, for compiling only: R8-merged library internals that app.dispatch.DispatchRunnable names in its kinds 0-12,
// which nothing in the program runs (its kinds 13-16 are the tracking client's). Only the members it names.
package completion;

/** A task completion source (play-services-tasks) and its task. */
public final class CompletionSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.result = result;
    }

    public static final class Task {
        public Object result;
        public Exception exception;

        public void setException(Exception exception) {
            this.exception = exception;
        }
    }
}
