package core;

// Stand-in for a result code.
public final class EventCode {
    public final int code;

    public EventCode(int code) {
        this.code = code;
    }
}
