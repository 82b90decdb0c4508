package notifications;

import android.app.NotificationManager;
import android.content.Context;

/** Posts and removes the app's notifications. */
public final class NotificationManagerWrapper {
    public final NotificationManager manager;

    public NotificationManagerWrapper(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    public void post(int id, android.app.Notification notification) {
        manager.notify(id, notification);
    }
}
