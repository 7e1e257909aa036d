package d;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ForwardingAppCompatDelegate;

/**
 * The main activity's AppCompatDelegate: the one AppCompat made for the activity, to which every call is handed.
 */
public final class q_2 extends ForwardingAppCompatDelegate {
    public q_2(AppCompatDelegate base, Activity activity) {
        super(base);
    }
}
