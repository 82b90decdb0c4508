// Stands in for an observer's error callback.
package Z3;

public interface c_2 {
    void onError(Throwable e);
}
