/*
 * Places an hour label once its width is known, then shows it. TimelineLayoutRunnable registers it
 * as a one-shot pre-draw listener on a hidden label and passes the hour's pixel position. run pins
 * the label to the parent's top, bottom and start with wrap-content size, then queues
 * VisibleRunnable for the next pre-draw so the label appears only after the new margins apply.
 */
package app.timeline;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OneShotPreDrawListener;

import com.google.android.material.textview.MaterialTextView;

public final class LabelPositionRunnable implements Runnable {
    public final View view;
    public final MaterialTextView label;
    public final int position;

    public LabelPositionRunnable(MaterialTextView materialTextView, MaterialTextView materialTextView2, int i) {
        this.view = materialTextView;
        this.label = materialTextView2;
        this.position = i;
    }

    @Override
    public final void run() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-2, -2);
        params.topToTop = 0;
        params.bottomToBottom = 0;
        params.startToStart = 0;
        View view = this.view;
        // The measured width is valid here because the listener fires after measure; for position
        // 300 and width 80 the start margin is 300 - 40 = 260.
        int measuredWidth = view.getMeasuredWidth() / 2;
        // Centre the label horizontally on its hour position
        params.setMargins(this.position - measuredWidth, 0, 0, 0);
        this.label.setLayoutParams(params);
        OneShotPreDrawListener.add(view, new VisibleRunnable(view));
    }
}
