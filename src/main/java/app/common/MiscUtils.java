/*
 * Small static utilities: integer clamping, rounding and summing, animator timing,
 * character-matcher reduction, widget grouping, bundle reads and writes, and a few Symbol and o0_2
 * constants. The methods share no state. groupWidgetsByCollection feeds deduplicated, sorted cells
 * through WidgetListHelpers.resolveWidgets, and combineCharMatchers folds the per-character
 * matchers from SupportHelpers with MatcherCombiner. The class also acts as a w1_2 whose zza reads
 * f() from y8_2.s.zza().
 */
package app.common;

import events.AnalyticsEvent;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.y8_2;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.internal.Symbol;

import ni.o;

import nl.u_2;

import ol.o0_2;
import ol.v0;
import ol.w0_2;

import s3.w1_2;
import s3.y1;

import support.CharMatcher;
import support.CharMatchers;
import support.MatcherCombiner;
import support.SupportHelpers;

import widgetcollection.CellComparator;

import app.widget2.WidgetRepository;

import xi.l;

import yi.j_2;

public final class MiscUtils implements w1_2
{
    public static final Symbol completingAlready = new Symbol("COMPLETING_ALREADY");
    public static final Symbol completingWaitingChildren = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol completingRetry = new Symbol("COMPLETING_RETRY");
    public static final Symbol tooLateToCancel = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol sealed = new Symbol("SEALED");
    public static final o0_2 falseFlag = new o0_2(false);
    public static final o0_2 trueFlag = new o0_2(true);
    public static final MiscUtils instance = new MiscUtils();

    /**
     * The lower bound is checked first, so if min exceeds max, any value below min returns min.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
    /**
     * Fills the console path template with str as the project and str2 after "android:". For
     * example, "p1" and "com.x" end in "/project/p1/performance/app/android:com.x".
     */
    public static String firebasePerformanceUrl(String str, String str2) {
        return String.format("%s/project/%s/performance/app/android:%s", new Object[]{"https://console.firebase.google" + ".com", str, str2});
    }
    /**
     * Inserts at position 0 of the caller's list a ValueAnimator running 0 to 0 whose duration is
     * the longest start delay plus duration, so the set spans every animator. Delays 100 and 0
     * with durations 200 and 250 give a 300 spacer.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList arrayList) {
        int size = arrayList.size();
        long totalDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator spacer = ValueAnimator.ofInt(new int[]{0, 0});
        spacer.setDuration(totalDuration);
        arrayList.add(0, spacer);
        animatorSet.playTogether(arrayList);
    }

    /**
     * Rounds half away from zero: 2.5 becomes 3.0 and then 3, -2.5 becomes -3. The cast truncates
     * toward zero, so -1.2 goes through -1.7 to -1.
     */
    public static int roundToInt(float value) {
        float rounded = value;
        float offset = 0.5F;

        if (rounded < 0.0F)
        {
            offset = -0.5F;
        }

        rounded = (rounded + offset);

        return (int) rounded;
    }

    /**
     * Builds one matcher per character, then folds them left to right with
     * MatcherCombiner.combine. A single character yields its own matcher, and an empty string
     * throws UnsupportedOperationException.
     */
    public static final CharMatcher combineCharMatchers(String s) {
        j_2.e(s, "s");
        Iterable characters = (Iterable) u_2.s1(s);

        ArrayList arrayList = new ArrayList(o.f0(characters, 10));
        Iterator it = characters.iterator();

        while (it.hasNext())
        {
            Character ch = (Character)it.next();
            arrayList.add(SupportHelpers.matcherFor(ch));
        }

        Iterator it2 = arrayList.iterator();

        if (it2.hasNext()) {

            Object obj = it2.next();

            while (it2.hasNext()) {

                obj = MatcherCombiner.combine((l) obj, (l) it2.next());
            }

            CharMatcher matcher = CharMatchers.of((l) obj);
            return matcher;
        }

        throw new UnsupportedOperationException("Empty collection can't be reduced.");
    }
    /**
     * Returns 0 for an empty array. The int total wraps silently on overflow.
     */
    public static int sum(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    /**
     * Keeps only the first cell for each id, sorts the survivors with CellComparator, and maps
     * each id to its resolved widgets. Cells that resolve to no widgets are left out. The
     * LinkedHashMap keeps the sorted order.
     */
    public static final LinkedHashMap groupWidgetsByCollection(List cells, WidgetRepository widgetResolver) {
        j_2.e(cells, "<this>");
        j_2.e(widgetResolver, "widgetResolver");

        LinkedHashMap map = new LinkedHashMap();

        // keeps the first cell for each id
        HashSet seenIds = new HashSet();
        ArrayList distinctCells = new ArrayList();

        for (WidgetCollectionCellLayoutData data : (Iterable<WidgetCollectionCellLayoutData>) cells)
        {
            if (seenIds.add(data.id))
            {
                distinctCells.add(data);
            }
        }

        Iterable sortedCells = (Iterable) ni.u_2.P0(distinctCells, new CellComparator<>());
        for (Object obj : sortedCells)
        {
            WidgetCollectionCellLayoutData data = (WidgetCollectionCellLayoutData) obj;
            ArrayList widgets = WidgetListHelpers.resolveWidgets(data.cell.widgets, widgetResolver);

            if (!widgets.isEmpty()) {
                map.put(data.id, widgets);
            }
        }

        return map;
    }
    /**
     * Returns box.a only for a w0_2 whose a is non-null; anything else comes back unchanged.
     */
    public static final Object unwrapDeferred(Object obj) {
        w0_2 box = obj instanceof w0_2 ? (w0_2) obj : null;
        if (box == null) {
            return obj;
        }
        v0 state = box.a;
        return state != null ? state : obj;
    }
    public static final AnalyticsEvent widgetTapEvent(AnalyticsEvent.Companion companion) {
        j_2.e(companion, "<this>");
        return new AnalyticsEvent("widget_collection/widget_tap");
    }

    /**
     * Returns defaultValue when the key is absent or holds null, and returns the value when it is
     * an instance of cls. Otherwise it throws IllegalStateException naming the key, the expected
     * class and the actual class.
     */
    public static Object getTypedValue(Bundle bundle, String key, Class cls, Object defaultValue)
    {
        Object value = bundle.get(key);

        if (value == null)
        {
            return defaultValue;
        }

        if (cls.isAssignableFrom(value.getClass()))
        {
            return value;
        }

        String format;
        String expected;
        String actual;

        format = "Invalid conditional user property field type. '%s' expected [%s] but was [%s]";
        expected = cls.getCanonicalName();
        actual = value.getClass().getCanonicalName();

        throw new IllegalStateException(String.format(format, key, expected, actual));
    }
    /**
     * Always writes under the key "value". Only Double and Long keep their type, so an Integer 5
     * is stored as the string "5".
     */
    public static void putBundleValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }
    /**
     * Returns f() of what y8_2.s.zza() gives.
     */
    @Override // s3.w1_2
    public Object zza() {
        List list = y1.a;
        return y8_2.s.zza().f();
    }

}
