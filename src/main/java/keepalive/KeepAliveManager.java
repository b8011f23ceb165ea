/*
 * Keeps the process awake while KeepForegroundService runs: start holds a partial wake lock and
 * stop lets it go. The application context that start is given also serves ForegroundNotifier.
 */
package keepalive;

import android.content.Context;
import android.os.PowerManager;

public class KeepAliveManager {
    private static final KeepAliveManager instance = new KeepAliveManager();
    public Context context;
    public PowerManager.WakeLock wakeLock;

    public static KeepAliveManager getInstance() {
        return instance;
    }

    public void start(Context context) {
        this.context = context.getApplicationContext();
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "midevio:keepalive");
            wakeLock.acquire();
        }
    }

    public void stop() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
