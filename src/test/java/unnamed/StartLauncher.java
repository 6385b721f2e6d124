/*
 * Launches MainActivity, then loops over commands from standard input. Each command goes to
 * ComposeHost, to a back press or to the permission answer; the main looper is then settled and
 * the rendered screen printed. The static field answered tracks the permission request already
 * answered: until a new request is answered, the screen shows the system dialog, and a tap on
 * Allow or Don't allow answers that request. Other tests share installedNow and settle, calling
 * them around their own MainActivity.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import app.normal.MainActivity;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command's host (not a test: surefire runs only *Test classes). It launches the app's MainActivity
 * under Robolectric, prints the screen, then reads lines from standard input (tap TEXT, type LABEL=VALUE, back,
 * quit) and prints the screen after each. The app starts with an empty data folder; with -Dstart.keep=DIR it
 * starts from the folder DIR holds (if any) and leaves its data there at the end.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartLauncher {
    @Test
    public void start() throws IOException {
        // Autoflush and UTF-8, so each screen appears at once and non-ASCII labels print as
        // written.
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        String keep = System.getProperty("start.keep", "");
        // The application is made on first use, so a kept folder is in place before the app reads it.
        Path dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("app.normal.android-dataDir");
        // If the keep path is missing or is not a folder, the app starts empty, and the path is
        // still written at the end.
        if (!keep.isEmpty() && Files.isDirectory(Paths.get(keep))) {
            copy(Paths.get(keep), dataDir);
        }
        // Without this, the trial would count from Robolectric's default install time and would
        // already have ended.
        installedNow();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Stops early if the app uses another data folder, because the kept data would then be
        // copied to and from the wrong place.
        if (!dataDir.toFile().getCanonicalFile().equals(activity.getDataDir().getCanonicalFile())) {
            throw new IllegalStateException("the app's data folder is " + activity.getDataDir() + ", not " + dataDir);
        }
        settle();
        out.print(screen(activity));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            out.println("---- " + line);
            // A new host for each command, so it sees the screen as it is composed now.
            ComposeHost host = ComposeHost.of(activity);
            try {
                ShadowActivity.PermissionsRequest asked = pending(activity);
                // Allow and Don't allow answer the system dialog only while a request is pending;
                // otherwise they are ordinary taps on screen text.
                if (asked != null && (line.equals("tap Allow") || line.equals("tap Don't allow"))) {
                    answer(activity, asked, line.equals("tap Allow"));
                } else if (line.startsWith("tap ")) {
                    host.tap(line.substring(4).trim());
                } else if (line.startsWith("type ") && line.indexOf('=') > 0) {
                    String rest = line.substring(5);
                    // The label is the text before the first '=', and the value is everything
                    // after it, untrimmed, so the value may contain '=' and keeps any leading
                    // spaces.
                    host.type(rest.substring(0, rest.indexOf('=')).trim(), rest.substring(rest.indexOf('=') + 1));
                } else if (line.equals("back")) {
                    activity.onBackPressed();
                } else {
                    out.println("(say: tap TEXT, type LABEL=VALUE, back or quit)");
                    // An unknown command prints the usage and skips settling and printing the
                    // screen.
                    continue;
                }
            } catch (IllegalArgumentException | IllegalStateException e) {
                // Only the first line of the host's error message is printed, and the session goes
                // on.
                out.println("(" + e.getMessage().split("\n")[0] + ")");
            }
            // Settling before the isFinishing check lets a back press that closes the app take
            // effect.
            settle();
            if (activity.isFinishing()) {
                out.println("(the app closed)");
                break;
            }
            out.print(screen(activity));
        }
        // A full teardown followed by settling lets the app finish writing its data before the
        // data is copied out.
        controller.pause().stop().destroy();
        settle();
        if (!keep.isEmpty()) {
            Path target = Paths.get(keep);
            // The old kept folder is removed first, so files the app deleted do not come back.
            delete(target);
            copy(dataDir, target);
        }
    }

    /** The screen, and below it the system's permission question while the activity's last request is unanswered. */
    static String screen(MainActivity activity) {
        String screen = ComposeHost.of(activity).render();
        if (pending(activity) == null) {
            return screen;
        }
        CharSequence app = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        // The dialog text imitates the system prompt, using the app's label.
        return screen + "[dialog] Allow " + app + " to send you notifications?\n  [button] Allow\n  [button] Don't allow\n";
    }

    /**
     * Compared by identity, so any new request object counts as pending, even for the same
     * permission.
     */
    private static ShadowActivity.PermissionsRequest answered;

    private static ShadowActivity.PermissionsRequest pending(MainActivity activity) {
        ShadowActivity.PermissionsRequest last = shadowOf(activity).getLastRequestedPermission();
        return last == answered ? null : last;
    }

    /** The system's answer: the permission is granted or denied, and the result goes to the activity as Android hands it. */
    private static void answer(MainActivity activity, ShadowActivity.PermissionsRequest request, boolean granted) {
        // Recorded first, so pending returns null for this request from now on.
        answered = request;
        if (granted) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(activity.getApplication()).denyPermissions(request.requestedPermissions);
        }
        // One result per requested permission, all with the same answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The package was installed now (Robolectric's package manager says 1970 otherwise, and the trial counts from then). */
    static void installedNow() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
    }

    /** Runs the main looper until the app is quiet: nothing posted and no pass for a while (its disk work runs on other threads). */
    static void settle() {
        // A limit of ten seconds; eight idle checks in a row count as quiet.
        long deadline = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < deadline) {
            // Read before idling, so a pass counts as quiet only if nothing was queued when it
            // began.
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            // Any queued work resets the count, so eight quiet passes in a row are needed, about
            // 200 ms at 25 ms each.
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            // Files.walk lists a folder before its contents, so each directory exists before its
            // files are copied into it.
            for (Path path : (Iterable<Path>) paths::iterator) {
                // The path relative to the source is resolved against the target, so the tree is
                // rebuilt there with the same layout.
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void delete(Path folder) throws IOException {
        if (Files.exists(folder)) {
            try (Stream<Path> paths = Files.walk(folder)) {
                // Reverse order puts a folder's contents before the folder itself, so every folder
                // is empty when it is deleted.
                for (Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(path);
                }
            }
        }
    }
}
