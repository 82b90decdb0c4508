package callables;

// Stand-in for a callable producing a value.
public interface ValueCallable {
    Object call() throws Exception;
}
