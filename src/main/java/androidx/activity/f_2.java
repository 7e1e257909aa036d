/*
 * Runnable that reports a failed IntentSender launch as an ordinary result. It wraps the
 * SendIntentException in an Intent and dispatches it for the stored request code.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

public final class f_2 implements Runnable {
    public final ComponentActivity$b t;
    public final int l;
    public final IntentSender.SendIntentException s;

    public f_2(ComponentActivity$b owner, int requestCode, IntentSender.SendIntentException sendException) {
        this.t = owner;
        this.l = requestCode;
        this.s = sendException;
    }

    @Override
    public final void run() {
        Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", s);
        // Result code 0 is passed, which ActivityResult prints as RESULT_CANCELED.
        t.dispatchResult(l, 0, intent);
    }
}
