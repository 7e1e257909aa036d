/*
 * Gathers static helpers used across the app: fragment argument flags, back navigation, condition
 * and color lookups, remote state writes, automation runs, view hint and offset updates, and a
 * character-cost lookahead that picks one of six modes. Navigation flags live as one int under
 * "navigationButtonsFlags" in the fragment's w bundle. setNavigationButtonsFlags only ORs bits in,
 * and the is/has readers each test one bit of what getNavigationButtonsFlags returns.
 * findBreakStrategy drives findMinCeiling, isLatin1Extended and isWrapSafe, keeping six running
 * float costs and comparing their ceilings. The class also serves as a w3.a_2 and a w1_2 callback
 * through f and zza.
 */
package app.common;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.WithHint;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import automation.AutomationRunner;

import conditions.ConditionChecker;

import colors.ColorResolver;

import com.google.android.gms.internal.measurement.y8_2;
import com.allevan.core.conditions.ConditionSet;
import com.allevan.core.content.manager.Content;
import com.allevan.core.remotestate.RemoteStateEntry;
import com.allevan.event.automation.Automation;
import com.allevan.event.recipe.EventConfiguration;
import com.allevan.interfacekit.color.Color;

import conditional.Conditional;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import ni.o;

import remotestate.RemoteStateManager;

import s3.w1_2;
import s3.y1;

import com.google.android.material.shape.CornerTreatment;
import support.SupportHelpers;

import registration.Parameters;

import resolution.DependencyResolver;

import yi.j_2;
import yi.x_2;

/**
 * Holds no instance state, so helper and fallbackHelper behave the same in f and zza while still
 * being distinct objects.
 */
public final class CommonHelpers implements w3.a_2, w1_2 {
    public static final Symbol conditionFalse = new Symbol("CONDITION_FALSE");
    public static final CommonHelpers helper = new CommonHelpers();
    public static final CommonHelpers fallbackHelper = new CommonHelpers();

    /**
     * Builds the key as s<source>v<version>_<id>; for source 2, version 5 and id "abc" the result
     * is "s2v5_abc".
     */
    public static final String contentKey(Content content) {
        return new StringBuilder()
                .append("s")
                .append(content.source)
                .append("v")
                .append(content.version)
                .append("_")
                .append(content.id)
                .toString();
    }

    /**
     * Bits can only be added, never cleared: a bit already stored stays set, so an existing 1
     * combined with flags 16 stores 17. If the fragment has no argument bundle, a new one is
     * created and handed to k0 before the write.
     */
    public static final void setNavigationButtonsFlags(int flags, Fragment fragment) {
        // Takes existing flags value-or-zero from the fragment arg, ORs with the new one
        // and writes the combined value back into the arg bundle.
        Bundle bundle = fragment.getArguments();

        if (bundle == null) {
            bundle = new Bundle();

            fragment.setArguments(bundle);
        }

        // The existing value is read back through getNavigationButtonsFlags, which reads
        // fragment.w again rather than the local bundle.
        int combined = flags | getNavigationButtonsFlags(fragment);
        bundle.putInt("navigationButtonsFlags", combined);
    }

    public static final int getNavigationButtonsFlags(Fragment fragment) {
        j_2.e(fragment, "<this>");

        Bundle bundle = fragment.getArguments();

        // A missing bundle and a missing key both read as 0, meaning no flags are set.
        return bundle != null ? bundle.getInt("navigationButtonsFlags", 0) : 0;
    }

    /**
     * Never returns null. With no condition set, or when observe yields null, the result is a g_2
     * built with true.
     */
    public static final kotlinx.coroutines.flow.Flow conditionFlow(Conditional conditional, ConditionChecker conditionChecker) {
        final ConditionSet conditionSet;
        kotlinx.coroutines.flow.Flow flow;

        j_2.e(conditional, "<this>");
        j_2.e(conditionChecker, "conditionChecker");

        conditionSet = conditional.getConditionSet();
        flow = conditionSet != null ? conditionChecker.observe(conditionSet) : null;

        return flow != null ? flow : kotlinx.coroutines.flow.FlowKt.flowOf(true);
    }

    public static final void navigateBack(Fragment fragment) {
        j_2.e(fragment, "<this>");

        // Pops the back stack of the host's parent child fragment manager,
        // otherwise lets the activity handle the back press.
        Fragment host = SupportHelpers.findHostFragment(fragment.getParentFragment());
        if (host != null) {
            Fragment hostParent = host.getParentFragment();
            if (hostParent != null) {
                FragmentManager fragmentManager = hostParent.getChildFragmentManager();
                if (fragmentManager != null) {
                    // Popping goes through w with a new m_2 built from null, -1 and 0, and the
                    // early return keeps the activity from also receiving a back press.
                    fragmentManager.popBackStack();
                    return;
                }
            }
        }

        // Reached when there is no host, the host has no parent L, or that parent's v() is null.
        // If u() is also null, nothing happens.
        ComponentActivity activity = fragment.getActivity();

        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static final boolean isNavigationButtonsVisible(Fragment fragment) {
        j_2.e(fragment, "<this>");

        // Tests bit 1 of the stored flags: a stored 17 gives true, and 16 gives false.
        return (getNavigationButtonsFlags(fragment) & 1) == 1;
    }

    public static final boolean hasNavigationFlag16(Fragment fragment) {
        j_2.e(fragment, "<this>");

        // Tests bit 16: a stored 17 gives true, and 1 gives false.
        return (getNavigationButtonsFlags(fragment) & 16) == 16;
    }

    /**
     * Gets a ColorResolver from scope through d and ServiceLocator.unwrap, then asks it to resolve
     * the list. When that yields null, the default color is converted with ColorHelpers.toArgb, so
     * an int is always returned.
     */
    public static final int resolveColor(DependencyResolver scope, ArrayList arrayList, Color color) {
        Integer num;

        j_2.e(color, "defaultColor");
        num = ((ColorResolver) ServiceLocator.resolve(scope.resolve(
                x_2.a(ColorResolver.class),
                Unit.INSTANCE,
                new Parameters(new Object[0])))).resolve(arrayList);

        return num != null ? num : ColorHelpers.toArgb(color);
    }

    /**
     * Only type 1 yields a v4.d_2; type 0 and every other value yield a new v4.h_2.
     */
    public static CornerTreatment createCellRenderer(int type) {
        if (type != 0) {
            return type != 1 ? new v4.h_2() : new v4.d_2();
        }
        else {
            return new v4.h_2();
        }
    }

    /**
     * Wraps the key, value, domain and flag into one RemoteStateEntry and hands it to update, with
     * str and z passed through as given.
     */
    public static final void putRemoteState(RemoteStateManager remoteStateManager, String str, JsonElement value, RemoteStateEntry.Domain domain, boolean z) {
        j_2.e(remoteStateManager, "<this>");
        j_2.e(value, "value");
        j_2.e(domain, "domain");

        remoteStateManager.update(new RemoteStateEntry(str, value, domain, z));
    }

    /**
     * Returns null when info is null, when key is not among the keys of info.automations, or when
     * runner.find finds nothing. Otherwise it returns whatever runner.run returns for the
     * continuation. Duplicate keys in the list do no harm, since only containment is checked.
     */
    public static final Object findAutomation(AutomationRunner runner, EventConfiguration.EventFeatureInfo info, Automation.Key key, kotlin.coroutines.Continuation continuation) {
        if (info != null) {
            Iterable<EventConfiguration.AutomationData> automations = (Iterable) info.automations;
            ArrayList arrayList = new ArrayList(o.f0(automations, 10));

            for (EventConfiguration.AutomationData data : automations) {
                arrayList.add(data.key);
            }

            if (arrayList.contains(key)) {
                Automation automation = runner.find(key);

                if (automation != null) {
                    return runner.run(automation, continuation);
                }
            }
        }
        return null;
    }

    /**
     * Always throws. The hex code is left-padded to four digits, so 'A' (hex 41) appears as
     * "0041", and a code already four digits long gets no padding.
     */
    public static final void throwIllegalCharacter(char c) {
        final String hexString;
        final String padded;

        hexString = Integer.toHexString((int) c);
        padded = "0000".substring(0, 4 - hexString.length()) + hexString;
        throw new IllegalArgumentException("Illegal character: "
                + c + " (0x" + padded + ")");
    }

    /**
     * Writes each ceiling into counts, returns the smallest, and leaves a 1 in mins for every
     * index whose ceiling equals it. When a new lower value appears, mins is cleared before
     * marking, so earlier ties are dropped. All three arrays need at least six entries. Example:
     * weights 0, 1, 1, 1, 1, 1.25 give counts 0, 1, 1, 1, 1, 2, a return of 0, and mins 1, 0, 0,
     * 0, 0, 0.
     */
    public static final int findMinCeiling(float[] weights, int[] counts, byte[] mins) {
        int min = Integer.MAX_VALUE;

        Arrays.fill(mins, (byte) 0);

        for (int i = 0; i < 6; i++) {
            int ceil = (int) Math.ceil(weights[i]);
            counts[i] = ceil;

            if (min > ceil) {
                min = ceil;
                Arrays.fill(mins, (byte) 0);
            }
            if (min == ceil) {
                mins[i]++;
            }
        }
        return min;
    }

    /**
     * True for codes 128 to 255 inclusive; 127 and 256 are false.
     */
    public static final boolean isLatin1Extended(char c) {
        return ((c >= 128 && c <= 255) ? 1 : 0) != 0;
    }

    /**
     * True for carriage return, '*', '>', space, digits 0-9 and uppercase A-Z; lowercase letters
     * are false.
     */
    public static final boolean isWrapSafe(char c) {
        return (((c == '\r' || c == '*' || c == '>') ? 1 : 0) | (c == ' ' ? 1 : 0)
                | ((c < '0' || c > '9') ? 0 : 1)
                | ((c < 'A' || c > 'Z') ? 0 : 1)) != 0;
    }

    /**
     * Returns an index from 0 to 5. currentMode must also lie in 0..5, because it indexes weights.
     * When startPos is at or past the end of str, the current mode is returned unchanged.
     */
    public static final int findBreakStrategy(String str, int startPos, int currentMode) {
        if (startPos >= str.length()) {
            return currentMode;
        }

        float[] weights = new float[6];

        // Starting costs: from mode 0, index 0 starts free and the others start at 1, with index 5
        // at 1.25. From any other mode, every index starts one unit higher and the current mode's
        // own cost is reset to 0.
        if (currentMode == 0) {
            weights[0] = 0.0f;
            weights[1] = 1.0f;
            weights[2] = 1.0f;
            weights[3] = 1.0f;
            weights[4] = 1.0f;
            weights[5] = 1.25f;
        }
        else {
            weights[0] = 1.0f;
            weights[1] = 2.0f;
            weights[2] = 2.0f;
            weights[3] = 2.0f;
            weights[4] = 2.0f;
            weights[5] = 2.25f;
            weights[currentMode] = 0.0f;
        }

        int processed = 0;
        // Each pass consumes one character and adds a cost to every index. The loop exits only
        // through a return, either at end of input or once a decision is reached after four or
        // more characters.
        while (true) {
            int pos = startPos + processed;

            // end of input: decide from the accumulated weights
            if (pos == str.length()) {
                byte[] mins = new byte[6];
                int[] counts = new int[6];
                int min = CommonHelpers.findMinCeiling(weights, counts, mins);
                int minCount = 0;
                for (int i = 0; i < 6; i++) {
                    minCount += mins[i];
                }
                // Index 0 wins any tie. Otherwise a sole minimum is chosen in the order 5, 4, 2,
                // 3, and index 1 is the fallback, including every multi-way tie that excludes 0.
                // Example from mode 0 on "AB": the ceilings end as 2, 3, 4, 3, 3, 4, so 0 is
                // returned.
                if (counts[0] == min) {
                    return 0;
                }
                if (minCount == 1 && mins[5] > 0) {
                    return 5;
                }
                if (minCount == 1 && mins[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && mins[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && mins[3] > 0) {
                    return 3;
                }
                return 1;
            }

            char ch = str.charAt(pos);
            processed++;

            boolean isDigit = ch >= '0' && ch <= '9';

            // Index 0: a digit adds a half, so two digits cost one whole unit. Any other character
            // first rounds the running cost up, then adds 2 for codes 128-255 or 1 otherwise.
            if (isDigit) {
                weights[0] += 0.5f;
            }
            else if (CommonHelpers.isLatin1Extended(ch)) {
                weights[0] = (float) Math.ceil(weights[0]) + 2.0f;
            }
            else {
                weights[0] = (float) Math.ceil(weights[0]) + 1.0f;
            }

            // Indexes 1 and 2 differ only in which letter case is cheap: uppercase for 1,
            // lowercase for 2. Both charge two thirds for space and digits, twice that for
            // ordinary other characters, and four times that for codes 128-255.
            if (ch == ' ' || isDigit || (ch >= 'A' && ch <= 'Z')) {
                weights[1] += 0.6666667f;
            }
            else if (CommonHelpers.isLatin1Extended(ch)) {
                weights[1] += 2.6666667f;
            }
            else {
                weights[1] += 1.3333334f;
            }

            if (ch == ' ' || isDigit || (ch >= 'a' && ch <= 'z')) {
                weights[2] += 0.6666667f;
            }
            else if (CommonHelpers.isLatin1Extended(ch)) {
                weights[2] += 2.6666667f;
            }
            else {
                weights[2] += 1.3333334f;
            }

            // Index 3 is cheap only for the isWrapSafe set and otherwise costs about 3.33, or 4.33
            // for codes 128-255. Index 4 is cheap for the ' ' to '^' range.
            if (CommonHelpers.isWrapSafe(ch)) {
                weights[3] += 0.6666667f;
            }
            else if (CommonHelpers.isLatin1Extended(ch)) {
                weights[3] += 4.3333335f;
            }
            else {
                weights[3] += 3.3333333f;
            }

            if (ch >= ' ' && ch <= '^') {
                weights[4] += 0.75f;
            }
            else if (CommonHelpers.isLatin1Extended(ch)) {
                weights[4] += 4.25f;
            }
            else {
                weights[4] += 3.25f;
            }

            // Index 5 costs exactly one per character, whatever the character is.
            weights[5] += 1.0f;

            // Early decisions need at least four characters read, so a shorter tail always reaches
            // the end-of-input rule.
            if (processed >= 4) {
                int[] counts = new int[6];
                byte[] mins = new byte[6];

                CommonHelpers.findMinCeiling(weights, counts, mins);

                int minCount = 0;
                for (int i = 0; i < 6; i++) {
                    minCount += mins[i];
                }

                int first = counts[0];
                int last = counts[5];

                // Index 0 is chosen early only when its ceiling is strictly lower than all five
                // others.
                if (first < last && first < counts[1] && first < counts[2] && first < counts[3] && first < counts[4]) {
                    return 0;
                }
                // Entered when index 5 is no cheaper than index 0 and at least one of indexes 1-4
                // shares the minimum; otherwise 5 is returned. Inside, a sole minimum at 4, 2 or 3
                // decides. Index 1 must undercut 0, 5, 4 and 2 by at least two units.
                if (last >= first && mins[1] + mins[2] + mins[3] + mins[4] != 0) {
                    if (minCount == 1 && mins[4] > 0) {
                        return 4;
                    }
                    if (minCount == 1 && mins[2] > 0) {
                        return 2;
                    }
                    if (minCount == 1 && mins[3] > 0) {
                        return 3;
                    }
                    if (counts[1] + 1 < first && counts[1] + 1 < last && counts[1] + 1 < counts[4] && counts[1] + 1 < counts[2]) {
                        if (counts[1] < counts[3]) {
                            return 1;
                        }
                        // On a tie with index 3, it scans forward from startPos + processed + 1. A
                        // carriage return, '*' or '>' within the run of isWrapSafe characters
                        // picks 3, and the first character outside that set ends the scan with 1.
                        if (counts[1] == counts[3]) {
                            for (int next = startPos + processed + 1; next < str.length(); next++) {
                                char nextChar = str.charAt(next);

                                if (nextChar == '\r' || nextChar == '*' || nextChar == '>') {
                                    return 3;
                                }
                                if (!CommonHelpers.isWrapSafe(nextChar)) {
                                    break;
                                }
                            }
                            return 1;
                        }
                    }
                    // No decision yet, so the next character is read.
                    continue;
                }
                return 5;
            }
        }
    }

    /**
     * Alternates characters, taking one from string and then one from string2. string must be as
     * long as string2 or exactly one longer, or IllegalArgumentException is thrown. For example,
     * "ace" and "bd" give "abcde", while "ab" and "abc" throw.
     */
    public static final String interleave(String string, String string2) {
        int incommingSize = string2.length();
        int currentSize = string.length();
        int difference = currentSize - incommingSize;

        boolean check = true;
        boolean nonNegative = difference >= 0;

        if (!(nonNegative && difference <= 1)) {
            check = false;
        }
        if (check) {
            int sum = currentSize + incommingSize;
            StringBuilder sb = new StringBuilder(sum);

            for (int index = 0; index < string.length(); index++) {
                char ch = string.charAt(index);

                sb.append(ch);

                if (string2.length() > index) {
                    char ch2 = string2.charAt(index);

                    sb.append(ch2);
                }
            }
            return sb.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    /**
     * Does nothing when connection is null or a hint is already set. Otherwise it walks up the
     * ancestors while they are Views and copies a() of the first f1_2 found into hintText. If none
     * is found, hintText stays null.
     */
    public static final void setHintFromParent(InputConnection connection, EditorInfo info, View view) {
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof WithHint) {
                    info.hintText = ((WithHint) parent).getHint();
                    return;
                }
            }
        }
    }

    /**
     * Acts only when drawable.l_2.b exists and its a field is true. It sums w_2.h_2.i over every
     * View ancestor and stores the total in l_2.m, calling q only when the total changed.
     */
    public static final void updateParentOffset(View view, v4.f_2 drawable) {
        float y;
        boolean enabled = false;
        m4.a_2 provider;

        provider = drawable.l_2.b;
        if (provider != null) {
            if (provider.a) {
                enabled = true;
            }
        }

        if (enabled) {
            ViewParent parent = view.getParent();

            for (y = 0.0F; parent instanceof View; parent = parent.getParent()) {
                y += ViewCompat.getElevation((View) parent);
            }

            v4.f_2.b_2 state = drawable.l_2;
            if (state.m != y) {
                state.m = y;

                drawable.q();
            }
        }
    }

    /**
     * Maps 100, 102, 104 and 105 to these names. Any other value, including 101 or 103, throws
     * IllegalArgumentException with no message.
     */
    public static String priorityName(int i) {
        if (i == 100) {
            return "HIGH_ACCURACY";
        }

        if (i == 102) {
            return "BALANCED_POWER_ACCURACY";
        }

        if (i == 104) {
            return "LOW_POWER";
        }
        else if (i == 105) {
            return "PASSIVE";
        }
        else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * On success, the task's h() result is returned as a Bundle. On failure, it logs at debug
     * level when the "Rpc" tag allows that, then always throws an IOException with message
     * SERVICE_NOT_AVAILABLE and g() as the cause.
     */
    @Override // w3.a_2
    public Object f(w3.i_2 task) throws IOException {
        if (task.l()) {
            return (Bundle) task.h();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String message = String.valueOf(task.g()).length() != 0
                    ? "Error making request: ".concat(String.valueOf(task.g()))
                    : new String("Error making request: ");
            Log.d("Rpc", message);
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.g());
    }

    /**
     * Returns k() of what y8_2.s.zza() gives.
     */
    @Override // s3.w1_2
    public Object zza()
    {
        List list = y1.a;
        return y8_2.s.zza().k();
    }
}
