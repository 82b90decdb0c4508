package core;

// Stand-in for the table of result codes.
public final class ErrorCodes {
    public static final EventCode TIMED_OUT = new EventCode(4);
}
