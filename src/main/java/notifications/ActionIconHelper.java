package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

/** Starts a platform notification action. */
public final class ActionIconHelper {
    public static Notification.Action.Builder create(Icon icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }
}
