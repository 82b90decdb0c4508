// Stand-in for the listener told that a work run ended.
package sessions;

public interface ValueSink {
    void onExecuted(String id, boolean needsReschedule);
}
