package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README, "Start"): starts the program as Android does, the manifest's Application and then its
 * launcher activity (with the deeplink of -Ddeeplink=URI as a tapped link would), and prints the visible view tree;
 * with -Dtap=TEXT,TEXT... it then taps, in turn, the visible view showing each text (or its first clickable parent),
 * and prints the tree after each.
 * Not part of the test run: surefire excludes it; `mvn test -Dtest=StartCommand` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {

    @Test
    public void start() throws Exception {
        Activity activity = launch(System.getProperty("deeplink", ""));
        System.out.println("== screen of " + activity.getClass().getName());
        System.out.print(describe(activity.getWindow().getDecorView()));
        for (String text : System.getProperty("tap", "").split(",")) {
            if (text.isEmpty()) {
                continue;
            }
            tap(activity.getWindow().getDecorView(), text);
            System.out.println("== after a tap on \"" + text + "\"");
            System.out.print(describe(activity.getWindow().getDecorView()));
        }
    }

    /** Taps the first visible view under [root] that shows the text (its nearest clickable view), then lets the app settle. */
    public static void tap(View root, String text) {
        View target = find(root, text);
        if (target == null) {
            throw new IllegalStateException("No visible view shows \"" + text + "\"");
        }
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        settle(false);
    }

    /** The first visible view (depth first) that shows the text. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Launches the manifest's launcher activity, with a deeplink as its data where one is given, and lets it settle. */
    public static Activity launch(String deeplink) throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Intent intent = deeplink.isEmpty()
                ? main.setClassName(context, launcher.getName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setClassName(context, launcher.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        settle(true);
        return controller.get();
    }

    /**
     * Lets the main thread and the background work settle: with [toEnd] the main thread also runs its delayed tasks;
     * else it runs a second of them (a screen may keep a task for each minute, and work may be due years later).
     */
    private static void settle(boolean toEnd) {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            if (toEnd) {
                ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            } else {
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The visible views, one a line, indented by depth: class, id name and text. */
    public static String describe(View root) {
        StringBuilder out = new StringBuilder();
        describe(root, 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids made at run time (View.generateViewId) are below the resource ids (0x01000000 and up).
            if (view.getId() < 0x01000000) {
                out.append(" #").append(view.getId());
            } else {
                try {
                    out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (RuntimeException unnamed) {
                    out.append(" #").append(view.getId());
                }
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
