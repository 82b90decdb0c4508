// Stand-in for the sink that logs results; holds the last one.
package core;

public class EventSink {
    public int[] logged;
    public EventCode code;

    public void logResult(int event, int status, EventCode code) {
        logged = new int[] {event, status};
        this.code = code;
    }
}
