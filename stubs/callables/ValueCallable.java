// Stand-in for a callable producing a value.
package callables;

public interface ValueCallable {
    Object call() throws Exception;
}
