/*
 * Back-press callback that forwards each back press to a stored function, passing itself as the
 * argument.
 */
package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class h_2 extends OnBackPressedCallback {
    public final Function1<OnBackPressedCallback, Unit> c;

    public h_2(_g callback, boolean enabled) {
        super(enabled);
        this.c = callback;
    }

    @Override
    public final void handleOnBackPressed() {
        c.invoke(this);
    }
}
