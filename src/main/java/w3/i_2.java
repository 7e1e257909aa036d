package w3;

import com.google.android.gms.tasks.Task;

/** R8 name of com.google.android.gms.tasks.Task: l() is isSuccessful, h() getResult, g() getException. */
public final class i_2 {
    private final Task<Object> task;

    public i_2(Task<Object> task) {
        this.task = task;
    }

    public boolean l() {
        return task.isSuccessful();
    }

    public Object h() {
        return task.getResult();
    }

    public Exception g() {
        return task.getException();
    }
}
