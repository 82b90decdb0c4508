package notifications;

import android.app.Notification;
import android.app.RemoteInput;
import android.os.Bundle;

/** The rest of building a platform notification action. */
public final class ActionBuilderHelper {
    public static void addExtras(Notification.Action.Builder builder, Bundle extras) {
        builder.addExtras(extras);
    }

    public static void addRemoteInput(Notification.Action.Builder builder, RemoteInput input) {
        builder.addRemoteInput(input);
    }

    public static Notification.Action build(Notification.Action.Builder builder) {
        return builder.build();
    }
}
