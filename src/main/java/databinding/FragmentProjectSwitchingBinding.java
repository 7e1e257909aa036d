/*
 * Inflates the project-switching layout and looks up its progress bar and label once, so callers
 * reach them as fields and hand getRoot() to the fragment.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.essence.fest.R;

/** The views of the onboarding's project-switching page (fragment_project_switching). */
public final class FragmentProjectSwitchingBinding implements ViewBinding {
    public final View root;
    public final ProgressBar welteZoProgressBar;
    public final TextView welteZoLabelView;

    private FragmentProjectSwitchingBinding(View root) {
        this.root = root;
        welteZoProgressBar = root.findViewById(R.id.welteZoProgressBar);
        welteZoLabelView = root.findViewById(R.id.welteZoLabelView);
    }

    public static FragmentProjectSwitchingBinding inflate(LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the root gets no layout params from a
        // container until the caller adds it.
        return new FragmentProjectSwitchingBinding(inflater.inflate(R.layout.fragment_project_switching, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
