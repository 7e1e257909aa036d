/*
 * Inflates schedule_list_fragment with no parent and looks up each view by id once, in the
 * constructor, exposing them as final fields; getRoot returns the inflated root for the fragment
 * to use as its view. dateBar and filteringBar hold the same objects as scheduleListDatePicker and
 * scheduleListFilteringBar, so setup through either name reaches one view. An id missing from the
 * layout leaves its field null instead of failing here.
 */
package app.schedule.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allevan.event.scheduleItem.ui.timeline.TimelineView;
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;
import com.essence.fest.R;

import filtering.FilteringBar;

/**
 * The views of the schedule list (schedule_list_fragment). The date bar and the filter bar are named twice, as the
 * schedule's jobs name them.
 */
public final class ScheduleListFragmentBinding implements ViewBinding {
    public final View root;
    public final KibaToolbar scheduleListToolbar;
    public final DateBar scheduleListDatePicker;
    public final DateBar dateBar;
    public final CompoundButton scheduleListMyScheduleToggle;
    public final CompoundButton scheduleListTimelineToggle;
    public final FilteringBar scheduleListFilteringBar;
    public final FilteringBar filteringBar;
    public final View barSeparatorBottom;
    public final RecyclerView scheduleListRecycler;
    public final TimelineView scheduleListTimeline;
    public final EmptyScheduleView scheduleListEmpty;
    public final FrameLayout scheduleListOverlay;

    /**
     * Private, so instances come only from inflate.
     */
    private ScheduleListFragmentBinding(View root) {
        this.root = root;
        scheduleListToolbar = root.findViewById(R.id.scheduleListToolbar);
        scheduleListDatePicker = root.findViewById(R.id.scheduleListDatePicker);
        dateBar = scheduleListDatePicker;
        scheduleListMyScheduleToggle = root.findViewById(R.id.scheduleListMyScheduleToggle);
        scheduleListTimelineToggle = root.findViewById(R.id.scheduleListTimelineToggle);
        scheduleListFilteringBar = root.findViewById(R.id.scheduleListFilteringBar);
        filteringBar = scheduleListFilteringBar;
        barSeparatorBottom = root.findViewById(R.id.barSeparatorBottom);
        scheduleListRecycler = root.findViewById(R.id.scheduleListRecycler);
        scheduleListTimeline = root.findViewById(R.id.scheduleListTimeline);
        scheduleListEmpty = root.findViewById(R.id.scheduleListEmpty);
        scheduleListOverlay = root.findViewById(R.id.scheduleListOverlay);
    }

    public static ScheduleListFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached and its
        // layout_ attributes are not applied; the fragment attaches it.
        return new ScheduleListFragmentBinding(inflater.inflate(R.layout.schedule_list_fragment, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
