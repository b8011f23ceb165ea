/*
 * The keep-alive notification on KeepForegroundService.CHANNEL_ID. refresh shows it, under the id
 * that the service gives startForeground, while the service is marked running, and takes it away
 * once it is not.
 */
package keepalive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.midevio.app.R;
import com.midevio.nativesplash.KeepForegroundService;

/**
 * One shared instance comes from getInstance. Nothing here reacts when running changes: only
 * refresh reads it, so setRunning shows on screen only after a later refresh.
 */
public class ForegroundNotifier {
    /**
     * notify and cancel both use this one id, so each refresh replaces or removes the same
     * notification rather than adding another.
     */
    public static final int NOTIFICATION_ID = 1;
    private static final ForegroundNotifier instance = new ForegroundNotifier();
    public boolean running;

    public static ForegroundNotifier getInstance() {
        return instance;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public Notification getNotification() {
        // There is no null check here, so KeepAliveManager.start must already have set the
        // context; refresh checks first, but a direct caller must not call this before start.
        Context context = KeepAliveManager.getInstance().context;
        // Notification channels exist only from API 26 (O). Creating a channel again with an id
        // that already exists does not add a second one, so this can run on every refresh.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    KeepForegroundService.CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // setOngoing keeps the user from swiping the notification away. On O and later, the
        // channel id passed to the builder decides where it is posted.
        return new NotificationCompat.Builder(context, KeepForegroundService.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setOngoing(true)
                .build();
    }

    public void refresh() {
        Context context = KeepAliveManager.getInstance().context;
        // Until KeepAliveManager.start has run there is no context, and refresh does nothing at
        // all.
        if (context == null) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (running) {
            manager.notify(NOTIFICATION_ID, getNotification());
        } else {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
