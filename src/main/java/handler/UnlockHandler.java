package handler;

import android.content.Intent;

/** One unlock request's way to the computer and back: direct TCP or Bluetooth, a cloud relay, or a test. */
public interface UnlockHandler {
    /** Sets up the connection; the handler's callback runs once its state is known. */
    void start(Intent intent);

    /**
     * Whether an answer can go out now.
     */
    boolean isConnected();

    /** Sends the answer; false when an answer already went out or it could not be sent. */
    boolean sendResult(boolean allowed, String secret);

    /**
     * Ends the request's connection.
     */
    void close();
}
