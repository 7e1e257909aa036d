package app.myactivities2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.essence.fest.R;

/** The views of a detail screen's stage (detail_stage_view): the stage's name and its map pin. */
public final class DetailStageViewBinding implements ViewBinding {
    public final View root;
    public final View stageName;
    public final View stageMapPin;

    DetailStageViewBinding(View root) {
        this.root = root;
        stageName = root.findViewById(R.id.stageName);
        stageMapPin = root.findViewById(R.id.stageMapPin);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
