package notifications;

/** A reply field of a notification action; the unlock actions have none. */
public final class RemoteInputData {
}
