// Stand-in for the future result callback.
package futures;

public interface ResultCallback {
    void onSuccess(Object result);
    void onFailure(Throwable th);
}
