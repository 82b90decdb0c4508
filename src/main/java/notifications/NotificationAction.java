/*
 * Holds the parts of one notification action in final fields that the constructor sets once. The
 * icon is private and read through getIconCompat; the other parts are public fields.
 */
package notifications;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/** A notification action as the app builds it before it becomes a platform action. */
public final class NotificationAction {
    private final IconCompat icon;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    /**
     * Both input arrays are stored as given, without a copy or a null check in the constructor.
     */
    public final RemoteInputData[] remoteInputs;
    public final RemoteInputData[] dataOnlyRemoteInputs;
    public final boolean allowGeneratedReplies;
    public final boolean showsUserInterface;

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent actionIntent, Bundle extras,
            RemoteInputData[] remoteInputs, RemoteInputData[] dataOnlyRemoteInputs, boolean allowGeneratedReplies,
            boolean showsUserInterface) {
        this.icon = icon;
        this.title = title;
        this.actionIntent = actionIntent;
        this.extras = extras;
        this.remoteInputs = remoteInputs;
        this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.showsUserInterface = showsUserInterface;
    }

    public IconCompat getIconCompat() {
        return icon;
    }
}
