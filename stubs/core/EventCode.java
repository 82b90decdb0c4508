// Stand-in for a result code.
package core;

public final class EventCode {
    public final int code;

    public EventCode(int code) {
        this.code = code;
    }
}
