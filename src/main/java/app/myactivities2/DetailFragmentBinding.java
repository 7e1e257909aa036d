/*
 * Looks up each view of the detail_fragment layout once, right after inflation, and keeps it in a
 * public final field so that a fragment can read it without further lookups. inflate is the only
 * way to build one: it inflates the layout and passes the root to the private constructor. The
 * constructor also wraps the stage view in its own DetailStageViewBinding.
 */
package app.myactivities2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.scheduleitem.ScheduleItemView;

import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.essence.fest.R;

/** The views of a detail screen (detail_fragment): its header, its schedule item and its widgets. */
public final class DetailFragmentBinding implements ViewBinding {
    public final View root;
    public final KibaToolbar detailToolbar;
    public final View content;
    public final ImageView detailImage;
    public final TextView detailTitle;
    public final TextView detailSubtitle;
    public final TextView detailDescription;
    public final ScheduleItemView detailScheduleItemView;
    public final WidgetCollectionView detailWidgetCollectionView;
    public final View progress;
    public final ImageView favoriteIcon;
    public final DetailStageViewBinding detailStageView;
    public final RecyclerView scheduleItemsRecyclerView;

    /**
     * Each field comes from findViewById under the root, so a view whose id is missing from the
     * layout leaves its field null.
     */
    private DetailFragmentBinding(View root) {
        this.root = root;
        detailToolbar = root.findViewById(R.id.detailToolbar);
        content = root.findViewById(R.id.content);
        detailImage = root.findViewById(R.id.detailImage);
        detailTitle = root.findViewById(R.id.detailTitle);
        detailSubtitle = root.findViewById(R.id.detailSubtitle);
        detailDescription = root.findViewById(R.id.detailDescription);
        detailScheduleItemView = root.findViewById(R.id.detailScheduleItemView);
        detailWidgetCollectionView = root.findViewById(R.id.detailWidgetCollectionView);
        progress = root.findViewById(R.id.progress);
        favoriteIcon = root.findViewById(R.id.favoriteIcon);
        // The stage's name and map pin are looked up under the stage view, not under the root, by
        // DetailStageViewBinding's package-private constructor.
        detailStageView = new DetailStageViewBinding(root.findViewById(R.id.detailStageView));
        scheduleItemsRecyclerView = root.findViewById(R.id.scheduleItemsRecyclerView);
    }

    public static DetailFragmentBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so whoever shows the root
        // adds it to a container itself.
        return new DetailFragmentBinding(inflater.inflate(R.layout.detail_fragment, null, false));
    }

    /**
     * Returns the view that inflate created, the same one the root field holds.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
