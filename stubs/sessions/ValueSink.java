package sessions;

// Stand-in for the listener told that a work run ended.
public interface ValueSink {
    void onExecuted(String id, boolean needsReschedule);
}
