/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime, not served by the registry):
 * a binding hands out the root view of its layout.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
