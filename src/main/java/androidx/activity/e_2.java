/*
 * Runnable that delivers a result for a request code. It looks up the key registered for that code
 * and hands the value to the key's callback if one exists. Otherwise it stores the value as a
 * parsed pending result.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class e_2 implements Runnable {
    public final ComponentActivity$b t;
    public final int l;
    public final ActivityResultContract.SynchronousResult s;

    public e_2(ComponentActivity$b owner, int requestCode, ActivityResultContract.SynchronousResult resultHolder) {
        this.t = owner;
        this.l = requestCode;
        this.s = resultHolder;
    }

    @Override
    public final void run() {
        Object result = s.a;
        // The owner is read through its ActivityResultRegistry type so that the registry's maps
        // can be reached.
        ActivityResultRegistry activity = t;
        String key = (String) activity.mRcToKey.get(l);
        // An unknown request code has no key, so the result is silently dropped.
        if (key != null) {
            activity.mLaunchedKeys.remove(key);
            ActivityResultRegistry.CallbackAndContract record =
                    (ActivityResultRegistry.CallbackAndContract) activity.mKeyToCallback.get(key);
            if (record != null) {
                ActivityResultCallback callback = record.mCallback;
                if (callback != null) {
                    callback.onActivityResult(result);
                    return;
                }
            }
            // With no live callback, the raw pending entry for the key is replaced by the
            // already-parsed value.
            activity.mPendingResults.remove(key);
            activity.mParsedPendingResults.put(key, result);
        }
    }
}
