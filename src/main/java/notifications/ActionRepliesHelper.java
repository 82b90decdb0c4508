package notifications;

import android.app.Notification;

/** Whether the system may offer generated replies for an action. */
public final class ActionRepliesHelper {
    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }
}
