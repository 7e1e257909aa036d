/*
 * Inflates the location list layout and looks up its toolbar, filtering bar and list. It gives the
 * list a vertical linear layout manager before any caller sees the binding, so an adapter can be
 * set on it at once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;
import com.essence.fest.R;

import filtering.FilteringBar;

/** The views of the location list screen (locationlist_fragment). */
public final class LocationlistFragmentBinding implements ViewBinding {
    public final View root;
    public final KibaToolbar locationlistToolbar;
    public final FilteringBar locationlistFilteringBar;
    public final RecyclerView locationlistRvList;

    private LocationlistFragmentBinding(View root) {
        this.root = root;
        locationlistToolbar = root.findViewById(R.id.locationlistToolbar);
        locationlistFilteringBar = root.findViewById(R.id.locationlistFilteringBar);
        locationlistRvList = root.findViewById(R.id.locationlistRvList);
        // A RecyclerView without a layout manager lays out no items, so this is done here. If the
        // layout lacks this id, findViewById returns null and this call throws.
        locationlistRvList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public static LocationlistFragmentBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root stays detached until the fragment returns it as its
        // view.
        return new LocationlistFragmentBinding(inflater.inflate(R.layout.locationlist_fragment, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
