/*
 * Host stand-in: runs the app under Robolectric as Android would start it, then plays a user's
 * part from a script. It starts the stand-in panel server, points the Remote Config stand-in's
 * data at it, lets Robolectric create the Application from the manifest, launches the manifest's
 * launcher activity and follows every activity the app starts. Script lines (one step each):
 *   click <text or id name>   type <id name> <text> (no such id: the first field on show, e.g. a
 *   dialog's)   key <KEYCODE_NAME or digit>   back   wait <ms>
 *   longclick <text or id name> (a long press)   doubleclick <text or id name> (two taps at once)
 *   firestore <collection>/<document> <field> <JSON value>   (or a whole document: <JSON object>)
 * (type also finds a field of the showing dialog, by its hint with spaces written as _.)
 * A toast shown during a step is printed after it; an activity started outside the app (a system
 * screen) is printed by its action instead of being opened; a checked switch is marked [on].
 *   server stop|start (the panel stand-in)
 *   start <activity class> [name=value | name:long=value | name:int=value | name:list=a,b,c]...
 *     (starts an activity with the extras another screen would put; values are URL-decoded, so
 *     "Fast+Road" is "Fast Road", and ${panel} is the stand-in's host:port)
 * The device clock runs along with each step, so delayed work (auto-hides, retries, playback) happens.
 *   network off|on   (the default network loses or regains internet)   download   (ends the app's downloads)
 *   recreate   (the showing activity is recreated from its saved state, as after a configuration change)
 *   restart   (every activity is closed and the launcher activity started again)
 * After each step it prints the texts on screen.
 * Start: mvn -q -B test -Dtest=HostRunner -Dsurefire.failIfNoSpecifiedTests=false -Dhost.script=SCRIPT
 */
package host;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class HostRunner {
    private static standin.PanelServer server;
    private static int stoppedPort;

    /** Starts the panel stand-in before Robolectric creates the Application, whose start tasks fetch the hosts. */
    @BeforeClass
    public static void startPanel() throws Exception {
        server = standin.PanelServer.start();
    }

    /** For tests: starts the panel stand-in before Robolectric creates the test's Application. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> type) throws Exception {
            super(type);
            standin.PanelServer.start();
        }
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int toasts;
    private final List<String> outside = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            System.setProperty("host.script", args[0]);
        }
        Result result = new JUnitCore().run(Request.aClass(HostRunner.class));
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        network(true);
        List<String> script = Files.readAllLines(Paths.get(System.getProperty("host.script", "stubs/host/sample.txt")));
        launcher();
        for (String line : script) {
            String step = line.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            perform(step);
            print(step);
        }
    }

    /**
     * The default network has internet or loses it (Robolectric's has none at start); the registered
     * default-network callbacks hear of the change, as on Android.
     */
    public static void network(boolean internet) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private void launcher() throws InterruptedException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        launch(main.setClassName(main.getPackage(), found.get(0).activityInfo.name));
        print("launch");
        settle(500);
    }

    private void perform(String step) throws Exception {
        String[] words = step.split(" ", 3);
        Activity activity = current();
        switch (words[0]) {
            case "click":
            case "longclick":
            case "doubleclick":
                View pressed = find(root(activity), step.substring(words[0].length()).trim());
                if (pressed == null) {
                    System.out.println("!! nothing to " + words[0] + ": " + step);
                } else if (words[0].equals("longclick")) {
                    pressed.performLongClick();
                } else {
                    if (words[0].equals("click")) {
                        pressed.requestFocus();
                    }
                    pressed.performClick();
                    if (words[0].equals("doubleclick")) {
                        pressed.performClick();
                    }
                }
                break;
            case "type":
                View named = find(root(activity), words[1]);
                // A field without an id (a PIN dialog's): the first field on show.
                EditText field = named instanceof EditText ? (EditText) named : firstField(root(activity));
                field.requestFocus();
                field.setText(words.length > 2 ? words[2] : "");
                break;
            case "key":
                int code = words[1].matches("\\d") ? KeyEvent.KEYCODE_0 + Integer.parseInt(words[1])
                        : KeyEvent.keyCodeFromString(words[1].startsWith("KEYCODE_") ? words[1] : "KEYCODE_" + words[1]);
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "wait":
                break;
            case "firestore":
                firestore(words[1], words[2]);
                break;
            case "server":
                // "server stop" stops the panel stand-in; "server start" starts it again on its port.
                if (words[1].equals("stop")) {
                    stoppedPort = server.port();
                    server.stop();
                } else {
                    System.setProperty("panel.port", String.valueOf(stoppedPort));
                    server = standin.PanelServer.start();
                    System.clearProperty("panel.port");
                }
                break;
            case "start":
                activity.startActivity(extras(step.substring(6).trim()));
                break;
            case "network":
                network(words[1].equals("on"));
                break;
            case "download":
                download();
                break;
            case "recreate":
                stack.peek().recreate();
                break;
            case "restart":
                while (!stack.isEmpty()) {
                    stack.pop().pause().stop().destroy();
                }
                launcher();
                break;
            default:
                System.out.println("!! unknown step: " + step);
        }
        settle(words[0].equals("wait") ? Long.parseLong(words[1]) : 300);
    }

    /**
     * Edits the Firestore stand-in's file while the app runs (its poller fires the listeners): sets
     * one field of a document, or, given a JSON object alone, the whole document. It holds the
     * stand-in's lock, as the app's own writes do, and replaces the file in one move.
     */
    public static void firestore(String path, String rest) throws Exception {
        synchronized (com.google.firebase.firestore.FirebaseFirestore.getInstance()) {
            edit(path, rest);
        }
    }

    private static void edit(String path, String rest) throws Exception {
        java.nio.file.Path file = Paths.get(System.getProperty("firestore.file", "stubs/data/firestore.json"));
        JsonObject root = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        String[] parts = path.split("/");
        if (!root.has(parts[0])) {
            root.add(parts[0], new JsonObject());
        }
        JsonObject documents = root.getAsJsonObject(parts[0]);
        if (rest.startsWith("{")) {
            documents.add(parts[1], JsonParser.parseString(rest));
        } else {
            if (!documents.has(parts[1])) {
                documents.add(parts[1], new JsonObject());
            }
            String[] field = rest.split(" ", 2);
            documents.getAsJsonObject(parts[1]).add(field[0], JsonParser.parseString(field[1]));
        }
        com.google.firebase.firestore.FirebaseFirestore.replace(file.toFile(), root);
    }

    /** The intent of a start step: the activity class and its typed extras. */
    private static Intent extras(String spec) throws Exception {
        String[] words = spec.replace("${panel}", System.getProperty("panel.address")).split(" +");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), words[0]);
        for (int i = 1; i < words.length; i++) {
            String[] pair = words[i].split("=", 2);
            String[] name = pair[0].split(":");
            String value = java.net.URLDecoder.decode(pair[1], "UTF-8");
            switch (name.length > 1 ? name[1] : "") {
                case "long": intent.putExtra(name[0], Long.parseLong(value)); break;
                case "int": intent.putExtra(name[0], Integer.parseInt(value)); break;
                case "list": intent.putExtra(name[0], value.split(",")); break;
                default: intent.putExtra(name[0], value);
            }
        }
        return intent;
    }

    /**
     * Ends the app's open DownloadManager downloads as Android would: fetches each request's URL into
     * its destination file, marks it successful (or failed, on an HTTP error) and broadcasts
     * ACTION_DOWNLOAD_COMPLETE with its id.
     */
    public static void download() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        android.database.Cursor rows = downloads.query(new DownloadManager.Query());
        while (rows.moveToNext()) {
            long id = rows.getLong(rows.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
            org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL || request.getStatus() == DownloadManager.STATUS_FAILED) {
                continue;
            }
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(request.getUri().toString()).openConnection();
            boolean ok = http.getResponseCode() == 200;
            if (ok) {
                try (java.io.InputStream in = http.getInputStream()) {
                    request.setTotalSize(Files.copy(in, Paths.get(request.getDestination().getPath()), java.nio.file.StandardCopyOption.REPLACE_EXISTING));
                }
            }
            request.setStatus(ok ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
            System.out.println("   [download " + id + "] " + request.getUri() + " -> HTTP " + http.getResponseCode());
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
    }

    /** Lets the main looper and the app's background work run for about the given time. */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        do {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
            follow();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Starts what the current activity started, and drops the activities that finished. */
    private void follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null && !stack.isEmpty()) {
            next = shadowOf(current()).getNextStartedActivity();
        }
        if (next != null && next.getComponent() == null) {
            outside.add(next.getAction() + (next.getData() != null ? " " + next.getData() + " " + next.getType() : ""));
            next = null;
        }
        if (next != null) {
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            launch(next);
        }
        boolean topFinished = stack.size() > 1 && current().isFinishing();
        if (topFinished) {
            stack.peek().pause().stop(); // as Android stops a finishing activity before destroying it
        }
        stack.removeIf(controller -> stack.size() > 1 && controller.get().isFinishing() && controller.destroy() != null);
        if (topFinished) {
            stack.peek().restart().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The showing dialog's window, else the activity's. */
    private static View root(Activity activity) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static EditText firstField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText hit = firstField(((ViewGroup) view).getChildAt(i));
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private Activity current() {
        return stack.peek().get();
    }

    private static View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() != View.NO_ID && view.getResources() != null) {
            try {
                if (view.getResources().getResourceEntryName(view.getId()).equals(key)) {
                    return view;
                }
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (view instanceof EditText && key.equalsIgnoreCase(String.valueOf(((EditText) view).getHint()).replace(' ', '_'))) {
            return view;
        }
        if (view instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) view).getText()))) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() ? clickable : view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), key);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private void print(String step) {
        Activity activity = current();
        View root = root(activity);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + step + " -> " + activity.getClass().getSimpleName());
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
            toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            System.out.println("   [toast] " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        for (String text : texts) {
            System.out.println("   " + text);
        }
        for (String action : outside) {
            System.out.println("   [opened outside the app] " + action);
        }
        outside.clear();
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add((view instanceof EditText ? "[field] " : "") + text
                        + (view instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) view).isChecked() ? " [on]" : ""));
            } else if (hint != null && hint.length() > 0) {
                out.add("[field: " + hint + "]");
            }
        }
        if (view instanceof androidx.media3.ui.PlayerView && ((androidx.media3.ui.PlayerView) view).getPlayer() != null) {
            // The player on show: its state (1 idle, 2 buffering, 3 ready, 4 ended) and media.
            androidx.media3.common.Player player = ((androidx.media3.ui.PlayerView) view).getPlayer();
            androidx.media3.common.MediaItem item = player.getCurrentMediaItem();
            out.add("[player " + new String[]{"", "IDLE", "BUFFERING", "READY", "ENDED"}[player.getPlaybackState()]
                    + (item != null && item.localConfiguration != null ? " " + item.localConfiguration.uri : "") + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
