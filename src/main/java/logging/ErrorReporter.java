package logging;

/** Reports errors and notes of the unlock screen to the app's log. */
public final class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    public void capture(Throwable throwable) {
        AppLog.INSTANCE.error(throwable);
    }

    public void logError(String message) {
        // Wrapped in an Exception so the message is logged with a stack trace.
        AppLog.INSTANCE.error(new Exception(message));
    }

    public void logInfo(String message) {
        AppLog.INSTANCE.info(message);
    }
}
