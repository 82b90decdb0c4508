// Stand-in for the table of result codes.
package core;

public final class ErrorCodes {
    public static final EventCode TIMED_OUT = new EventCode();
}
