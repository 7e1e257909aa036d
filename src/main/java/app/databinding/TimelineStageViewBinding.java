/*
 * Pairs a timeline stage header's root view with its label view, so callers can set the stage name
 * through a field.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/** The binding of a timeline stage header (timeline_stage_view): its label. */
public final class TimelineStageViewBinding implements ViewBinding {
    public final View root;
    public final MaterialTextView timelineStageLabel;

    /**
     * The constructor is public and takes views the caller has already found. Nothing here looks
     * them up by id.
     */
    public TimelineStageViewBinding(View root, MaterialTextView timelineStageLabel) {
        this.root = root;
        this.timelineStageLabel = timelineStageLabel;
    }

    @Override
    public View getRoot() {
        // Returns the root passed to the constructor.
        return root;
    }
}
