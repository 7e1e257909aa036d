/*
 * Builds the whole timeline content: it sizes the scroll area, draws a label and a dotted line for
 * each whole hour, and groups the events by stage label. Each stage's events are packed into rows
 * of events that do not overlap, then one header is added per labelled stage and one FrameLayout
 * per row. colors, timezoneProvider and lifecycleScope on TimelineView must be set before run, and
 * every event needs computedEndDate, or the matching getter throws. Label placement and the final
 * scroll reset are deferred to pre-draw listeners that run after layout.
 */
package app.timeline;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OneShotPreDrawListener;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.essence.fest.R;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.event.scheduleItem.ui.timeline.TimelineView;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import app.common.CommonHelpers;
import app.common.ServiceLocator;
import app.common.ViewUtils;
import comparators.NullsFirstComparator;
import config.ScheduleConfig;
import di.AppContainer;
import core.DateFormats;
import databinding.TimelineViewBinding;
import ui.ShadowHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import resolution.DependencyResolver;
import style.StyleProvider;
import app.textstyle.TextStyleNode;
import app.textstyle.TextStyleSpec;
import theme.ColorSet;
import timezone.TimezoneProvider;

public final class TimelineLayoutRunnable implements Runnable {
    public final TimelineView timelineView;
    public final List events;

    public TimelineLayoutRunnable(ConstraintLayout constraintLayout, TimelineView timelineView, ArrayList arrayList) {
        this.timelineView = timelineView;
        this.events = arrayList;
    }

    @Override
    public final void run() {
        TimelineViewBinding binding;
        TimelineView timelineView = this.timelineView;
        // Scales the screen width by the span in minutes divided by getDurationRatio; 600 minutes
        // on a 1080 px screen with a ratio of 120 gives 5400 px, truncated to int.
        timelineView.setMinimumContentWidth((int) (timelineView.totalMinutes * (float) timelineView.getContext().getResources().getDisplayMetrics().widthPixels / timelineView.getDurationRatio()));
        // The first marked hour is the next whole hour after startDate: 18:20 gives 19:00, and
        // 18:00 also gives 19:00, so the start itself is never labelled. The loop stops before
        // endDate, so an end that falls on a whole hour gets no label.
        ZonedDateTime zonedDateTimeWithSecond = timelineView.startDate.plusHours(1).withMinute(0).withSecond(0);
        Intrinsics.checkNotNullExpressionValue(zonedDateTimeWithSecond, "startDate.plusHours(1).withMinute(0).withSecond(0)");
        // One label and one dotted line per full hour
        while (zonedDateTimeWithSecond.isBefore(timelineView.endDate)) {
            // Pixel x of this hour, used to centre the label; the dotted line is placed with a
            // bias computed below instead.
            int iTimeToPosition = timelineView.timeToPosition(zonedDateTimeWithSecond);
            TimelineView timelineView2 = this.timelineView;
            MaterialTextView materialTextView = new MaterialTextView(timelineView2.getContext(), null);
            ScheduleConfig.Colors.Timeline colors = timelineView2.colors;
            if (colors == null) {
                Intrinsics.throwUninitializedPropertyAccessException("colors");
                throw null;
            }
            ColorSet labelColors = colors.hours;
            labelColors.getClass();
            DependencyResolver scopeHolderQ = AppContainer.get();
            ArrayList listB = labelColors.keysFor("label");
            ColorSet.Companion colorSetCompanion = ColorSet.Companion;
            colorSetCompanion.getClass();
            // The text color is resolved from the keys the hours color set lists for "label", with
            // the default label primary color passed as the fallback.
            materialTextView.setTextColor(CommonHelpers.resolveColor(scopeHolderQ, listB, ColorSet.Companion.defaults().label.primary));
            StyleProvider.Companion.getClass();
            TextStyleNode textStyleNode = StyleProvider.current.typography.textStyles;
            textStyleNode.getClass();
            ViewUtils.applyTextStyle(materialTextView, textStyleNode.resolveStyle("label", TextStyleSpec.TextStyleIds.headlineM));
            FormatStyle style = FormatStyle.SHORT;
            TimezoneProvider timezoneProvider = timelineView2.timezoneProvider;
            if (timezoneProvider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timezoneProvider");
                throw null;
            }
            // Printed in FormatStyle.SHORT in the zone that timezoneProvider supplies.
            materialTextView.setText(DateFormats.formatTime(zonedDateTimeWithSecond, null, style, timezoneProvider.zoneId()));
            ScheduleConfig.Colors.Timeline colors2 = timelineView2.colors;
            if (colors2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("colors");
                throw null;
            }
            ColorSet lineColors = colors2.hours;
            lineColors.getClass();
            DependencyResolver scopeHolderQ2 = AppContainer.get();
            ArrayList listB2 = lineColors.keysFor("line");
            colorSetCompanion.getClass();
            int lineColor = CommonHelpers.resolveColor(scopeHolderQ2, listB2, ColorSet.Companion.defaults().line.primary);
            // 17 is Gravity.CENTER. The label starts invisible (4), so it is not seen until
            // LabelPositionRunnable has moved it to its hour and VisibleRunnable has shown it.
            materialTextView.setGravity(17);
            materialTextView.setVisibility(4);
            OneShotPreDrawListener.add(materialTextView, new LabelPositionRunnable(materialTextView, materialTextView, iTimeToPosition));
            // Fraction of the span elapsed at this hour, used as the horizontal bias: start 18:20,
            // hour 19:00 and 600 total minutes give 40 / 600 ≈ 0.067.
            float minutes = ((float) Duration.between(timelineView2.startDate, zonedDateTimeWithSecond).toMinutes()) / timelineView2.totalMinutes;
            Context context = timelineView2.getContext();
            View view = new View(context);
            view.setId(View.generateViewId());
            view.setElevation(5.0f);
            // The line is 2 dp wide and 0 high, so the top and bottom constraints stretch it over
            // the full height; with start and end both pinned to the parent, the bias sets its
            // place along the width.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ShadowHelper.dp(2), 0);
            params.topToTop = 0;
            params.bottomToBottom = 0;
            params.startToStart = 0;
            params.endToEnd = 0;
            params.horizontalBias = minutes;
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.vertical_dotted_line);
            view.setBackgroundTintList(ColorStateList.valueOf(lineColor));
            binding = timelineView2.binding;
            binding.hourLabels.addView(materialTextView);
            binding.hourLines.addView(view);
            zonedDateTimeWithSecond = zonedDateTimeWithSecond.plusHours(1L);
            Intrinsics.checkNotNullExpressionValue(zonedDateTimeWithSecond, "hour.plusHours(1)");
        }
        binding = this.timelineView.binding;
        View view2 = binding.divider;
        ScheduleConfig.Colors.Timeline colors4 = this.timelineView.colors;
        if (colors4 != null) {
            ColorSet borderColors = colors4.general;
            borderColors.getClass();
            DependencyResolver scopeHolderQ3 = AppContainer.get();
            ArrayList listB3 = borderColors.keysFor("borders");
            ColorSet.Companion.getClass();
            // The divider takes the general "borders" color, with the default secondary indicator
            // color as the fallback.
            view2.setBackgroundColor(CommonHelpers.resolveColor(scopeHolderQ3, listB3, ColorSet.Companion.defaults().indicator.secondary));
            // An 8 dp gap, used as the top margin of every event item and of stage headers.
            int iB = ShadowHelper.dp(8.0F);
            // Events without a stage label go first
            LinkedHashMap linkedHashMapT = new LinkedHashMap();
            // The map is new, so this always inserts the null key. Because LinkedHashMap iterates
            // in insertion order, the null-label group keeps the first slot whatever order events
            // arrive in; if that group stays empty, it adds nothing.
            if (((List) linkedHashMapT.get((Object) null)) == null) {
                linkedHashMapT.put((Object) null, new ArrayList());
            }
            // sortedWith returns a new list and leaves events untouched; within one stage order,
            // events are visited in start-date order.
            List listP0 = (List) CollectionsKt.sortedWith((Iterable<EventData>) this.events, new StageLabelComparator(new StartDateComparator(new StageOrderComparator(new NullsFirstComparator()))));
            Iterator it = listP0.iterator();
            // Each stage gets rows of non-overlapping events; an event goes into the first row with room for it
            eventLoop:
            while (it.hasNext()) {
                EventData eventData = (EventData) it.next();
                String str = eventData.stageLabel;
                // Each map value is the list of rows for one stage label, created on first use.
                // Every row is created holding one event, so a row is never empty.
                List listArrayList = (List) linkedHashMapT.get(str);
                if (listArrayList == null) {
                    listArrayList = new ArrayList();
                    linkedHashMapT.put(str, listArrayList);
                }
                rowLoop:
                for (List list : (List<List>) listArrayList) {
                    appendToRow:
                    {
                        // Rows of two or more events are scanned gap by gap. The event fits before
                        // the first item when isNotBefore(first start, event end) holds. It fits
                        // between previous and next when isNotAfter(previous computed end, event
                        // start) and isNotBefore(next start, event end) both hold, and after the
                        // last item when isNotAfter(last computed end, event start) holds.
                        // Otherwise the next row is tried.
                        if (list.size() != 1) {
                            ListIterator listIterator = list.listIterator();
                            EventData previous = (EventData) listIterator.next();
                            if (!ServiceLocator.isNotBefore(previous.startDate, eventData.getComputedEndDate())) {
                                while (true) {
                                    if (!listIterator.hasNext()) {
                                        if (ServiceLocator.isNotAfter(previous.getComputedEndDate(), eventData.startDate)) {
                                            break appendToRow;
                                        }
                                        continue rowLoop;
                                    }
                                    EventData next = (EventData) listIterator.next();
                                    if (ServiceLocator.isNotAfter(previous.getComputedEndDate(), eventData.startDate) && ServiceLocator.isNotBefore(next.startDate, eventData.getComputedEndDate())) {
                                        break;
                                    }
                                    previous = next;
                                }
                            }
                            // Before the first item only index 0 has been returned, so
                            // previousIndex() is 0. Otherwise next was just returned, so a row [A,
                            // C] with room before C gives index 1 and becomes [A, event, C],
                            // keeping the row in time order.
                            list.add(listIterator.previousIndex(), eventData);
                            continue eventLoop;
                        }
                        // A one-event row applies the same tests directly: insert before that
                        // event, append after it, or move on to the next row.
                        if (ServiceLocator.isNotBefore(((EventData) list.get(0)).startDate, eventData.getComputedEndDate())) {
                            list.add(0, eventData);
                            continue eventLoop;
                        }
                        if (!ServiceLocator.isNotAfter(((EventData) list.get(0)).getComputedEndDate(), eventData.startDate)) {
                            continue;
                        }
                    }
                    list.add(eventData);
                    continue eventLoop;
                }
                // No existing row of this stage has room, so the event opens a new row after them.
                listArrayList.add(CollectionsKt.mutableListOf(new EventData[]{eventData}));
            }
            Iterable iterable = linkedHashMapT.entrySet();
            Intrinsics.checkNotNullExpressionValue(iterable, "organize(events).entries");
            for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                String str2 = (String) entry.getKey();
                // The null-label group gets rows but no header.
                if (str2 != null) {
                    TimelineView timelineView3 = this.timelineView;
                    Context context2 = timelineView3.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    TimelineStageView timelineStageView = new TimelineStageView(context2);
                    ViewGroup.MarginLayoutParams stageParams = new LinearLayout.LayoutParams(-1, ShadowHelper.dp(24));
                    ViewGroup viewGroup = this.timelineView.binding.verticalLinearContainer;
                    Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.verticalLinearContainer");
                    // A header gets the 8 dp top margin unless it is the container's first child,
                    // which happens only when no null-label rows were added before it.
                    if (!(viewGroup.getChildCount() == 0)) {
                        stageParams.setMargins(0, iB, 0, 0);
                    }
                    timelineStageView.setLayoutParams(stageParams);
                    timelineStageView.setTag("sticky");
                    // Tagged sticky and added to scrollListeners, so TimelineRunnable kind 0 can
                    // pass it each new scrollOffset; bindStage also receives the current offset.
                    timelineStageView.bindStage(timelineView3.scrollOffset, str2);
                    this.timelineView.binding.verticalLinearContainer.addView(timelineStageView);
                    this.timelineView.scrollListeners.add(timelineStageView);
                }
                Object value = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "stageToEventsMap.value");
                for (List<EventData> row : (Iterable<List<EventData>>) value) {
                    Context context3 = this.timelineView.getContext();
                    FrameLayout frameLayout = new FrameLayout(context3);
                    for (EventData rowEvent : row) {
                        int startPosition = this.timelineView.timeToPosition(rowEvent.startDate);
                        // The width runs from start to computed end in pixels minus 2, leaving a
                        // small gap between neighbours: positions 300 and 420 give 118.
                        int width = (this.timelineView.timeToPosition(rowEvent.getComputedEndDate()) - startPosition) - 2;
                        Context context4 = this.timelineView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context4, "context");
                        TimelineItemView timelineItemView = new TimelineItemView(context4);
                        LifecycleCoroutineScope lifecycleScope = this.timelineView.lifecycleScope;
                        if (lifecycleScope == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
                            throw null;
                        }
                        // AddScheduleItemsCoroutine fills the item on the lifecycle scope; launch
                        // returns without waiting, so the view is added to the row independently
                        // of that work.
                        kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddScheduleItemsCoroutine(timelineItemView, rowEvent, this.timelineView, null));
                        timelineItemView.setId(View.generateViewId());
                        // Links the event to its view through the generated id.
                        rowEvent.viewId = timelineItemView.getId();
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, -2);
                        // The start margin puts the item at its time position; all items of a row
                        // share one FrameLayout and are placed only by these margins.
                        layoutParams.setMargins(startPosition, iB, 0, 0);
                        timelineItemView.setLayoutParams(layoutParams);
                        frameLayout.addView(timelineItemView);
                    }
                    this.timelineView.binding.verticalLinearContainer.addView(frameLayout);
                }
            }
            Context context5 = this.timelineView.getContext();
            View view3 = new Space(context5);
            view3.setLayoutParams(new LinearLayout.LayoutParams(0, ShadowHelper.dp(16)));
            this.timelineView.binding.verticalLinearContainer.addView(view3);
            // Runs once before the next draw, after all rows are in place, to launch the scroll
            // reset.
            OneShotPreDrawListener.add(this.timelineView, new TimelineLaunchRunnable(this.timelineView, this.timelineView));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("colors");
        throw null;
    }
}
