/*
 * The start command's host: under Robolectric it plays what runs around the app. As Android it
 * launches the activities and services that the app asks for, finishes and stops them, answers
 * permission requests, holds a home-screen widget and serves files over HTTP on this machine; as
 * Dart it calls the app's channels, listens to its event channels and prints what reaches it.
 * run(line) takes one command; pump() lets the app's work settle after each.
 */
package com.midevio.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.heytap.msp.push.HeytapPushManager;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.midevio.app.HuiBoApp;
import com.midevio.app.R;
import com.midevio.app.dswidget.AppWidgetProvider;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kc.d_2;
import kc.v_2;
import splash.SplashViewManager;

/**
 * The activities list works as a back stack whose last entry is the one in front. services keeps
 * at most one controller per service class, since Android also runs one instance per service.
 */
public class Device {
    /**
     * Each channel named here gets a handler that plays Dart's side: every call the app makes on
     * it is logged into dart and answered with success(null), so the app's result callbacks still
     * run.
     */
    public static final String[] DART_METHOD_CHANNELS = {"com.midevio.nativesplash/methodchannel",
            "com.huidu.plugin/methodchannel", "com.download.file.plugin/methodchannel"};
    public final PrintStream out;
    public final Application app;
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * A LinkedHashMap keeps creation order, so show lists the running services in the order they
     * started.
     */
    public final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** What reached Dart: calls as "channel method arguments", events as "channel event". */
    public final List<String> dart = new ArrayList<>();
    /** Intents that no activity of the app answers, which Android would hand to other apps. */
    public final List<Intent> systemOpened = new ArrayList<>();
    /**
     * Stays null until the serve command runs; before that, run replaces ${server} with an empty
     * string.
     */
    public ServerSocket server;
    /**
     * -1 means no widget exists yet; widget creates one on first use and reuses that id
     * afterwards.
     */
    public int widgetId = -1;
    /**
     * The count of toasts already printed: each pump prints only the toasts past this index, so
     * each one appears once.
     */
    private int toastsSeen;
    /**
     * Goes up by one on each start command, so every onStartCommand gets a new id, starting at 1.
     */
    private int startId;
    /**
     * Makes the kill message print only once, because wasKilled stays true after the first kill.
     */
    private boolean killReported;

    public Device(PrintStream out) {
        this.out = out;
        app = RuntimeEnvironment.getApplication();
        // One disk holds every path, with the sizes of this machine's.
        File disk = new File(System.getProperty("java.io.tmpdir"));
        // The sizes are passed as counts of 4096-byte blocks.
        ShadowStatFs.registerStats("/", (int) (disk.getTotalSpace() / 4096), (int) (disk.getFreeSpace() / 4096), (int) (disk.getUsableSpace() / 4096));
        print("app " + app.getClass().getSimpleName() + " created, initial route " + d_2.l().options.initialRoute);
        for (String channel : DART_METHOD_CHANNELS) {
            // Every call is answered with success, whatever the method, so no method on these
            // channels ever gets notImplemented or an error.
            new MethodChannel(dartMessenger(), channel).setMethodCallHandler((call, result) -> {
                dart(channel + " " + call.method + " " + describe(call.arguments));
                result.success(null);
            });
        }
    }

    public DartMessenger dartMessenger() {
        return d_2.l().engine.dartMessenger;
    }

    /** Starts the app as the launcher does. */
    public void launchApp() {
        // Resolves the package's MAIN/LAUNCHER activity, which is the intent a launcher sends.
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        pump();
    }

    public void run(String line) throws Exception {
        line = line.trim();
        // Blank lines and lines starting with # are skipped without echo and without a pump.
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        print("> " + line);
        // Placeholders are replaced after the echo, so the printed line still shows ${server} and
        // ${files} as written.
        line = line.replace("${server}", server == null ? "" : serverAddress())
                .replace("${files}", app.getFilesDir().getPath());
        // Split into at most three parts, so the last part keeps its spaces: "start .Main {"a":
        // 1}" gives start, .Main and {"a": 1}.
        String[] words = line.split("\\s+", 3);
        String rest = words.length > 2 ? words[2] : null;
        switch (words[0]) {
            case "call":
                // The first word of rest is the method and everything after it is parsed as JSON:
                // "call ch get {"x":1}" calls get with the map {x=1}, and "call ch get" passes
                // null.
                call(words[1], rest.split("\\s+", 2)[0], rest.contains(" ") ? parse(rest.split("\\s+", 2)[1]) : null);
                break;
            case "listen":
            case "cancel":
                if (words[0].equals("listen")) {
                    // The handler is set before listen is sent, so events the app emits at once
                    // are caught. A null message is logged as the end of the stream, a one-item
                    // list as an event and any other list as an error event.
                    dartMessenger().setMessageHandler(words[1], (message, reply) -> dart(words[1] + " " + (message == null ? "end of stream"
                            : ((List<?>) message).size() == 1 ? "event " + describe(((List<?>) message).get(0)) : "error event " + describe(message))));
                }
                // Sends listen or cancel as a method call on that channel, which is how a Flutter
                // event channel tells its stream handler to start or stop.
                new MethodChannel(dartMessenger(), words[1]).invokeMethod(words[0], null);
                break;
            case "push":
                Map<String, Object> arguments = new LinkedHashMap<>();
                // JSON after the page name becomes the page arguments; with none, an empty map is
                // passed.
                d_2.l().open(new v_2(words[1], rest == null ? arguments : toMap(new JSONObject(rest)), kc.x_2.b(words[1])));
                break;
            case "pop":
                // The front activity must be a FlutterBoostActivity, otherwise the cast throws.
                FlutterBoostActivity top = (FlutterBoostActivity) top();
                d_2.l().close(new v_2(top.getUrl(), null, top.j()));
                break;
            case "start":
                // Like service, this takes an optional JSON object of extras after the class name.
                launch(extras(new Intent().setClassName(app, className(words[1])), rest));
                break;
            case "service":
                // Goes through startService, so Android only queues the intent; the pump that ends
                // run builds the service and runs its start command.
                app.startService(extras(new Intent().setClassName(app, className(words[1])), rest));
                break;
            case "broadcast":
                // setPackage keeps the broadcast within the app's own receivers.
                app.sendBroadcast(extras(new Intent(words[1]).setPackage(app.getPackageName()), rest));
                break;
            case "heytap":
                // When no push callback has been registered there is nothing to call, and only a
                // note is printed.
                if (HeytapPushManager.getPushCallback() == null) {
                    print("no Heytap callback registered");
                } else {
                    // words[1] must be an integer code; rest, possibly null, is passed as the
                    // second argument.
                    HeytapPushManager.getPushCallback().onRegister(Integer.parseInt(words[1]), rest, null, null);
                }
                break;
            case "grant":
            case "deny":
                // Answers only the most recent permission request of the front activity.
                answerPermissions(words[0].equals("grant"));
                break;
            case "finish":
                top().finish();
                break;
            case "tick":
                // Advances the main looper's clock by N ms and runs the tasks that fall due,
                // without any real waiting; sleep waits in real time instead.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
                break;
            case "sleep":
                sleep(Long.parseLong(words[1]));
                break;
            case "serve":
                // With no folder given, res is read relative to the working directory.
                serve(new File(words.length > 1 ? words[1] : "res"));
                break;
            case "widget":
                widget(words[1], rest);
                break;
            case "show":
                show();
                break;
            default:
                print("unknown command " + words[0]);
        }
        // Runs after every command, even an unknown one, so anything the command set off has
        // finished before the next line.
        pump();
    }

    /** Waits as much real time, letting the app's background work reach the main thread. */
    public void sleep(long millis) throws InterruptedException {
        // Pumps about every 20 ms until at least millis of real time have passed, so results that
        // background threads post to the main thread get run along the way.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            pump();
            Thread.sleep(20);
        }
    }

    /** Calls a method on a channel as Dart does and prints the answer. */
    public Object call(String channel, String method, Object arguments) {
        // A one-slot array lets the callback store the reply. It stays null if nothing answers
        // before pump returns. error stores the error code and notImplemented stores the string
        // notImplemented.
        Object[] answer = new Object[1];
        new MethodChannel(dartMessenger(), channel).invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
                print("reply " + method + " -> " + describe(result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer[0] = errorCode;
                print("reply " + method + " -> error " + errorCode + ": " + errorMessage);
            }

            @Override
            public void notImplemented() {
                answer[0] = "notImplemented";
                print("reply " + method + " -> notImplemented");
            }
        });
        pump();
        return answer[0];
    }

    /** Lets the app's queued work run, and does what it asked of Android, until nothing is left. */
    public void pump() {
        // Repeats until a whole pass finds nothing to do, because each started activity, service
        // or teardown can queue more work.
        for (boolean busy = true; busy; ) {
            shadowOf(Looper.getMainLooper()).idle();
            busy = false;
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                launch(intent);
                busy = true;
            }
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                startService(intent);
                busy = true;
            }
            while ((intent = shadowOf(app).getNextStoppedService()) != null) {
                // A stop for a class that is not running finds no controller and counts as no
                // work.
                busy |= stopService(services.get(classOf(intent.getComponent().getClassName())));
            }
            for (ServiceController<? extends Service> service : new ArrayList<>(services.values())) {
                // isStoppedBySelf is true after the service called stopSelf.
                if (shadowOf(service.get()).isStoppedBySelf()) {
                    busy |= stopService(service);
                }
            }
            // Iterates over a copy because finished activities are removed inside the loop.
            for (ActivityController<? extends Activity> activity : new ArrayList<>(activities)) {
                if (activity.get().isFinishing()) {
                    // Only the front activity is resumed and needs pausing; launch has already
                    // paused and stopped the ones below it.
                    boolean wasTop = activity == activities.get(activities.size() - 1);
                    activities.remove(activity);
                    if (wasTop) {
                        activity.pause();
                    }
                    activity.stop().destroy();
                    print("activity destroyed " + activity.get().getClass().getSimpleName());
                    if (wasTop && !activities.isEmpty()) {
                        // As on a back press, the activity now in front is restarted and resumed.
                        activities.get(activities.size() - 1).restart().resume();
                    }
                    busy = true;
                }
            }
            // Idles again so work posted by the teardown and restarts runs; if busy is set,
            // another pass checks what that work asked for.
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            // Reads the shadow toast's private text field, since the text is taken from there
            // rather than from the Toast itself.
            print("toast " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text"));
        }
        // Reports a call to killProcess on this process.
        if (!killReported && ShadowProcess.wasKilled(Process.myPid())) {
            killReported = true;
            print("process killed (killProcess called)");
        }
    }

    public void launch(Intent intent) {
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        // Resolution is trusted only for the app's own activities; targetActivity maps an
        // activity-alias to the class that backs it.
        if (resolved != null && resolved.activityInfo.packageName.equals(app.getPackageName())) {
            ActivityInfo info = resolved.activityInfo;
            name = info.targetActivity != null ? info.targetActivity : info.name;
        }
        Class<? extends Activity> type = name == null ? null : classOf(name).asSubclass(Activity.class);
        // An intent that resolves to nothing, or to another package, is only recorded and printed,
        // as the system would open it elsewhere.
        if (type == null || resolved == null) {
            systemOpened.add(intent);
            print("system opens " + intent + " " + describe(intent.getExtras()));
            return;
        }
        ActivityController<? extends Activity> top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        // A singleTop activity already in front receives onNewIntent instead of a new instance, as
        // on Android.
        if (top != null && top.get().getClass() == type && resolved.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            print("new intent to " + type.getSimpleName() + " " + describe(intent.getExtras()));
            top.newIntent(intent);
            return;
        }
        if (top != null) {
            // The covered activity is paused and stopped, as when a new activity opens over it.
            top.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        activities.add(controller);
        // setup takes the new activity through create, start, resume and becoming visible in one
        // step.
        controller.setup();
        print("activity started " + describeActivity(controller.get()));
    }

    private void startService(Intent intent) {
        Class<?> type = classOf(intent.getComponent().getClassName());
        ServiceController<? extends Service> service = services.get(type);
        if (service == null) {
            // Created once per class; later starts reuse the running instance and only call
            // onStartCommand again.
            service = Robolectric.buildService(type.asSubclass(Service.class), intent).create();
            services.put(type, service);
            print("service created " + type.getSimpleName());
        }
        service.withIntent(intent).startCommand(0, ++startId);
    }

    private boolean stopService(ServiceController<? extends Service> service) {
        if (service == null) {
            return false;
        }
        // Removed from services before destroy, so a stop arriving later finds nothing and returns
        // false.
        services.remove(service.get().getClass());
        service.destroy();
        print("service destroyed " + service.get().getClass().getSimpleName());
        return true;
    }

    private void answerPermissions(boolean grant) {
        Activity activity = top();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A new int array is all zeros, which is PERMISSION_GRANTED; deny fills it with -1,
        // PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, -1);
        }
        // Answered as the permission screen answers: an activity result that also closes the request.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // The who string carries the prefix that makes Activity treat this result as a permission
        // answer and call onRequestPermissionsResult with the request's code.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, request.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, answer), ClassParameter.from(String.class, "permissions"));
    }

    private void widget(String action, String rest) throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        if (widgetId < 0) {
            // Creates one widget instance for the app's provider and layout; later commands act on
            // the same id.
            widgetId = shadowOf(manager).createWidget(AppWidgetProvider.class, R.layout.widget_layout);
        }
        if (action.equals("plan")) {
            // The rest of the line is read as a boolean: only a case-insensitive true sets the
            // study plan.
            AppWidgetProvider.setHasStudyPlan(Boolean.parseBoolean(rest));
        } else if (action.equals("update")) {
            JSONObject data = new JSONObject(rest);
            // Missing keys become an empty string, 0 or false through the opt getters.
            AppWidgetProvider.updateWidget(app, manager, widgetId, data.optString("title"), data.optString("cover"),
                    data.optString("teacher"), data.optString("studyId"), data.optInt("studyType"),
                    data.optInt("totalPoint"), data.optBoolean("isPlaying"));
            // Glide loads the cover in the background: wait for it a little while.
            for (int i = 0; i < 100 && !AppWidgetProvider.hasStudyPlan() && !describeWidget(shadowOf(manager).getViewFor(widgetId)).contains("iv_cover"); i++) {
                // At most 100 waits of 30 ms, about three seconds. The wait also ends once
                // hasStudyPlan is true, or once describeWidget mentions iv_cover, which it does
                // only after the cover holds a bitmap.
                sleep(30);
            }
        } else if (action.equals("click")) {
            View root = shadowOf(manager).getViewFor(widgetId);
            // rest is a view id name in the app, such as iv_play, looked up as a resource and then
            // clicked.
            root.findViewById(app.getResources().getIdentifier(rest, "id", app.getPackageName())).performClick();
        }
        pump();
        print("widget " + describeWidget(shadowOf(manager).getViewFor(widgetId)));
    }

    public String describeWidget(View root) {
        StringBuilder text = new StringBuilder();
        // The player card is checked first; the study card is reported only when the player layout
        // is hidden.
        if (!visible(root, R.id.ll_player)) {
            return visible(root, R.id.ll_study) ? "study card" : "no card";
        }
        text.append("player card");
        for (int id : new int[]{R.id.tv_title, R.id.tv_teacher, R.id.tv_points}) {
            if (visible(root, id)) {
                text.append(", ").append(app.getResources().getResourceEntryName(id)).append("=")
                        .append(((TextView) root.findViewById(id)).getText());
            }
        }
        ImageView play = root.findViewById(R.id.iv_play);
        // The color of one fixed pixel of the play icon's bitmap is compared with two fixed colors
        // to tell which icon is shown; any other color prints a question mark.
        int color = ((BitmapDrawable) play.getDrawable()).getBitmap().getPixel(14, 24);
        text.append(", iv_play=").append(color == 0xFF2E7D32 ? "icon_play" : color == 0xFFC62828 ? "icon_paush" : "?");
        ImageView cover = root.findViewById(R.id.iv_cover);
        // The cover is reported only once it holds a BitmapDrawable, that is, after the image has
        // loaded.
        if (cover.getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) cover.getDrawable()).getBitmap();
            text.append(", iv_cover=").append(bitmap.getWidth()).append("x").append(bitmap.getHeight()).append(" bitmap");
        }
        return text.toString();
    }

    private static boolean visible(View root, int id) {
        // Walks from the view up to root: the view and every parent below root must be VISIBLE,
        // while root's own visibility is not checked.
        for (View view = root.findViewById(id); view != root; view = (View) view.getParent()) {
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Serves the files of a folder, and /bytes/N as N made-up bytes, from a byte range on, at a
     * slow pace, on a port of this machine. Headers are written by hand: Aria reads them by their
     * exact names.
     */
    public void serve(File folder) throws IOException {
        // Port 0 lets the system pick a free port. The host comes from the server.host property,
        // defaulting to localhost.
        server = new ServerSocket(0, 50, InetAddress.getByName(System.getProperty("server.host", "localhost")));
        // Each connection gets its own thread, so one slow body does not hold up the rest. The
        // daemon flag keeps the accept loop from keeping the JVM alive.
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> answer(socket, folder)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        print("serving " + folder + " at " + serverAddress());
    }

    public String serverAddress() {
        return "http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort();
    }

    private static void answer(Socket socket, File folder) {
        try (Socket client = socket; OutputStream stream = client.getOutputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
            // The request line splits into method, path and protocol, for example GET /a.mp4
            // HTTP/1.1.
            String[] request = in.readLine().split(" ");
            Matcher range = null;
            for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                // Only one range of the form bytes=N- or bytes=N-M is understood; if several Range
                // headers match, the last one is used.
                Matcher matcher = Pattern.compile("(?i)range: bytes=(\\d+)-(\\d*)").matcher(header);
                range = matcher.matches() ? matcher : range;
            }
            Matcher made = Pattern.compile("/bytes/(\\d+)").matcher(request[1]);
            File file = new File(folder, request[1]);
            byte[] body;
            if (made.matches()) {
                body = new byte[Integer.parseInt(made.group(1))];
                for (int i = 0; i < body.length; i++) {
                    // The content depends only on the position, so every request and range for the
                    // same size gets the same bytes.
                    body[i] = (byte) (i % 251);
                }
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                stream.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
                return;
            }
            int from = range == null ? 0 : Integer.parseInt(range.group(1));
            // end is exclusive and limited to the body. For a 1000-byte body, bytes=100-199 gives
            // 100..200, so Content-Length is 100 and Content-Range is bytes 100-199/1000;
            // bytes=900- runs to 1000.
            int end = range == null || range.group(2).isEmpty() ? body.length : Math.min(body.length, Integer.parseInt(range.group(2)) + 1);
            stream.write(((range == null ? "HTTP/1.1 200 OK" : "HTTP/1.1 206 Partial Content") + "\r\nAccept-Ranges: bytes\r\nContent-Length: "
                    + (end - from) + "\r\nContent-Range: bytes " + from + "-" + (end - 1) + "/" + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
            // Chunks of 65536 bytes every 20 ms cap the rate at about 3.2 MB per second. A HEAD
            // request gets only the headers.
            for (int at = from; at < end && !request[0].equals("HEAD"); at += 65536) {
                stream.write(body, at, Math.min(65536, end - at));
                Thread.sleep(20);
            }
        } catch (IOException | InterruptedException | RuntimeException e) {
            // the client went away
        }
    }

    public void show() {
        for (ActivityController<? extends Activity> activity : activities) {
            print("activity " + describeActivity(activity.get()));
        }
        View splash = SplashViewManager.getInstance().splashView;
        // The splash counts as shown only while it is attached to a parent.
        print("splash " + (splash != null && splash.getParent() != null ? "shown" : "removed"));
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            print("shortcut " + shortcut.getId() + " \"" + shortcut.getShortLabel() + "\" " + shortcut.getIntent().getData());
        }
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            print("notification on " + notification.getChannelId() + ": " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        }
        for (android.app.NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
            print("notification channel " + channel.getId());
        }
        print("vivo pending ext \"" + com.midevio.app.push.VIVOPushMessageReceiverImpl.pendingExtra + "\"");
        for (Class<?> service : services.keySet()) {
            print("service running " + service.getSimpleName());
        }
    }

    public Activity top() {
        // Needs at least one activity on the stack; with none, the get throws.
        return activities.get(activities.size() - 1).get();
    }

    private String describeActivity(Activity activity) {
        if (activity instanceof FlutterBoostActivity) {
            FlutterBoostActivity page = (FlutterBoostActivity) activity;
            return activity.getClass().getSimpleName() + " url=" + page.getUrl() + " pageId=" + page.j()
                    + " params=" + describe(page.getIntent().getSerializableExtra("url_param")) + describeData(page.getIntent());
        }
        return activity.getClass().getSimpleName() + " " + describe(activity.getIntent().getExtras());
    }

    private static String describeData(Intent intent) {
        return intent.getData() == null ? "" : " data=" + intent.getData();
    }

    private void dart(String message) {
        dart.add(message);
        print("dart <- " + message);
    }

    private void print(String line) {
        out.println(line);
        out.flush();
    }

    private String className(String name) {
        // A leading dot means the app's package: .MainActivity becomes the package name followed
        // by .MainActivity.
        return name.startsWith(".") ? app.getPackageName() + name : name;
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // null stands for a class that cannot be found, which callers treat as unknown.
            return null;
        }
    }

    private static Intent extras(Intent intent, String json) throws Exception {
        if (json == null) {
            return intent;
        }
        JSONObject extras = new JSONObject(json);
        for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = extras.get(key);
            // JSON types decide the extra type: {"id":5,"on":true} gives an int and a boolean
            // extra. Doubles, nested objects and null fall through to their string form.
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof JSONArray) {
                // Array items are read with getString, so ["a",1] becomes the String array
                // {"a","1"}.
                String[] items = new String[((JSONArray) value).length()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = ((JSONArray) value).getString(i);
                }
                intent.putExtra(key, items);
            } else {
                intent.putExtra(key, String.valueOf(value));
            }
        }
        return intent;
    }

    /** Turns JSON into the maps, lists and values that Dart's codec gives a channel. */
    public static Object parse(String json) throws Exception {
        // A bare scalar is wrapped in an array so JSONArray can parse it: 42 gives Integer 42, "x"
        // with quotes gives the string x, and true gives Boolean true.
        return toValue(json.startsWith("{") ? new JSONObject(json) : json.startsWith("[") ? new JSONArray(json) : new JSONArray("[" + json + "]").get(0));
    }

    private static Map<String, Object> toMap(JSONObject object) throws Exception {
        return (Map<String, Object>) toValue(object);
    }

    private static Object toValue(Object value) throws Exception {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(toValue(((JSONArray) value).get(i)));
            }
            return list;
        }
        // JSON null becomes Java null, as Dart's codec would deliver it.
        return value == JSONObject.NULL ? null : value;
    }

    /** Prints maps in key order, so that a run reads the same each time. */
    public static String describe(Object value) {
        if (value instanceof android.os.Bundle) {
            // The Bundle is copied into a TreeMap so its keys print in sorted order too.
            Map<String, Object> map = new TreeMap<>();
            for (String key : ((android.os.Bundle) value).keySet()) {
                map.put(key, ((android.os.Bundle) value).get(key));
            }
            value = map;
        }
        if (value instanceof Map) {
            // The TreeMap sorts by key, so all keys of one map must be comparable with each other;
            // values are described recursively.
            Map<Object, String> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(entry.getKey(), describe(entry.getValue()));
            }
            return map.toString();
        }
        if (value instanceof List) {
            List<String> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(describe(item));
            }
            return list.toString();
        }
        if (value instanceof Object[]) {
            // Object arrays, such as String array extras, print their items instead of an identity
            // hash.
            return java.util.Arrays.toString((Object[]) value);
        }
        return String.valueOf(value);
    }
}
