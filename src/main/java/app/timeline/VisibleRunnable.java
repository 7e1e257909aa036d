/*
 * Makes its view visible (0 is View.VISIBLE); LabelPositionRunnable queues it after positioning a
 * label.
 */
package app.timeline;

import android.view.View;

public final class VisibleRunnable implements Runnable {
    public final View view;

    public VisibleRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setVisibility(0);
    }
}
