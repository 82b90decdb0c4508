/*
 * Collects notification fields and turns them into a platform notification on the channel given at
 * construction. The public notification object only carries the icon and flags. build copies those
 * into a Notification.Builder together with the title, text, showWhen, priority and extras.
 */
package notifications;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

/** A notification in the making; build() turns it into a platform notification on its channel. */
public final class NotificationBuilder {
    private static final int MAX_LENGTH = 5 * 1024;
    private final Context context;
    private final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public boolean showWhen = true;
    public int priority;
    public Bundle extras;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Cuts text that is too long for a notification. */
    public static CharSequence limitLength(CharSequence text) {
        // For example, a 6000-character text becomes its first 5120 characters; null and shorter
        // text pass through unchanged.
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    public void setFlag(int mask, boolean value) {
        // Sets or clears only the mask's bits. For example, flags 0b0110 with mask 0b0010 and
        // false become 0b0100.
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
            .setSmallIcon(notification.icon)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setShowWhen(showWhen)
            .setPriority(priority)
            .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Extras are merged in only when a bundle was set.
        if (extras != null) {
            builder.addExtras(extras);
        }
        return builder.build();
    }
}
