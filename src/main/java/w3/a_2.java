package w3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** R8 name of com.google.android.gms.tasks.Continuation: f(task) is then(task), with the task under its R8 name. */
public interface a_2 extends Continuation<Object, Object> {
    Object f(i_2 task) throws Exception;

    @Override
    default Object then(Task<Object> task) throws Exception {
        return f(new i_2(task));
    }
}
