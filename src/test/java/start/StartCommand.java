package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;

import com.essence.fest.R;

import content.ContentServer;
import galnomex.GalnoMex;
import inbox.InboxServer;
import pelvalia.PelvaliaServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README, "Start"): starts the program as Android does, the manifest's Application and then its
 * launcher activity (with the deeplink of -Ddeeplink=URI as a tapped link would), and prints the visible view tree
 * (checked views marked); with -Dtap=TEXT,TEXT... it then taps, in turn, the visible view showing each text or
 * described by it (or its first clickable parent), in the dialog in front where one shows it, or presses the system
 * back for "<back>", and prints the tree after each. Before the launch it starts the stand-in servers that the program
 * calls, each on the port of its setting: the content server (serving the directory of -Dcontent=DIR, else an empty
 * one), the inbox server (holding the notifications of the file of -Dnotifications=FILE, one JSON object a line) and
 * the registration server; with -Dregister=JSON, once the registration page shows, it registers as that page would (see
 * [register]).
 * Not part of the test run: surefire excludes it; `mvn test -Dtest=StartCommand` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {
    /** In -Dtap, the system back instead of a tap. */
    private static final String BACK = "<back>";

    @Test
    public void start() throws Exception {
        String content = System.getProperty("content", "");
        String notifications = System.getProperty("notifications", "");
        String registration = System.getProperty("register", "");
        ContentServer contentServer = new ContentServer(
                content.isEmpty() ? Files.createTempDirectory("content").toFile() : new File(content), port(R.string.content_server_url));
        InboxServer inboxServer = new InboxServer(port(R.string.inbox_server_url));
        PelvaliaServer pelvaliaServer = new PelvaliaServer(port(R.string.pelvalia_server_url));
        try {
            for (String line : notifications.isEmpty() ? List.<String>of() : Files.readAllLines(new File(notifications).toPath())) {
                if (!line.isBlank()) {
                    inboxServer.add(line);
                }
            }
            Activity activity = launch(System.getProperty("deeplink", ""));
            System.out.println("== screen of " + activity.getClass().getName());
            System.out.print(screen(activity));
            registration = registerOnce(activity, registration);
            for (String text : System.getProperty("tap", "").split(",")) {
                if (text.isEmpty()) {
                    continue;
                }
                if (text.equals(BACK)) {
                    activity.onBackPressed();
                    settle(false);
                    System.out.println("== after the system back");
                } else {
                    tap(front(activity, text), text);
                    System.out.println("== after a tap on \"" + text + "\"");
                }
                System.out.print(screen(activity));
                registration = registerOnce(activity, registration);
            }
        } finally {
            contentServer.stop();
            inboxServer.stop();
            pelvaliaServer.stop();
        }
    }

    /** The port of a server setting's URL. */
    private static int port(int setting) throws IOException {
        return new URL(RuntimeEnvironment.getApplication().getString(setting)).getPort();
    }

    /** Registers with [json] where it is not empty and a registration page shows, and prints the screen; what is left to register. */
    private static String registerOnce(Activity activity, String json) throws IOException {
        View page = json.isEmpty() ? null : find(activity.getWindow().getDecorView(),
                view -> view instanceof WebView && Shadows.shadowOf((WebView) view).getJavascriptInterface(GalnoMex.NAME) != null);
        if (page == null) {
            return json;
        }
        register((WebView) page, json);
        System.out.println("== after a registration as " + json);
        System.out.print(screen(activity));
        return "";
    }

    /**
     * Does the registration page's part, which Robolectric's WebView cannot run (it runs no JavaScript): posts [json] to
     * the registration server as the page's form does (to "attendee" beside the page's address), hands the answer to the
     * page's GalnoMex interface as its script does, then lets the app settle. A refused registration throws.
     */
    public static void register(WebView page, String json) throws IOException {
        URL attendee = URI.create(Shadows.shadowOf(page).getLastLoadedUrl()).resolve("attendee").toURL();
        HttpURLConnection post = (HttpURLConnection) attendee.openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream body = post.getOutputStream()) {
            body.write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (post.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IllegalStateException("Registration failed: " + post.getResponseCode() + " from " + attendee);
        }
        String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        ((GalnoMex) Shadows.shadowOf(page).getJavascriptInterface(GalnoMex.NAME)).postMessage(answer);
        // the app fetches the registered attendee a second after the new session starts: long enough for that
        for (int i = 0; i < 3; i++) {
            settle(false);
        }
    }

    /** Taps the first visible view under [root] that shows the text (its nearest clickable view), then lets the app settle. */
    public static void tap(View root, String text) {
        View target = find(root, shows(text));
        if (target == null) {
            throw new IllegalStateException("No visible view shows \"" + text + "\"");
        }
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        settle(false);
    }

    /** The window in front that shows the text: the last shown dialog that does, else the activity's. */
    private static View front(Activity activity, String text) {
        View front = activity.getWindow().getDecorView();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View window = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && find(window, shows(text)) != null) {
                front = window;
            }
        }
        return front;
    }

    /** A view that shows the text, or (an icon) is described by it. */
    private static Predicate<View> shows(String text) {
        return view -> view.getContentDescription() != null && text.contentEquals(view.getContentDescription())
                || view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    /** The first visible view (depth first) that is [wanted]. */
    private static View find(View view, Predicate<View> wanted) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), wanted);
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

    /** What the screen shows: the activity's views, then those of each dialog shown over it. */
    private static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(describe(activity.getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append(describe(dialog.getWindow().getDecorView()));
            }
        }
        return out.toString();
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
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            out.append(" (checked)");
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
