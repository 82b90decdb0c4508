package notifications;

import android.app.Notification;

/** Whether an action needs the phone unlocked first (API 31 and later). */
public final class ActionAuthHelper {
    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }
}
