// Stand-in for the future's completer-attach callback.
package concurrent;

public interface CompleterAttacher {
    Object setFutureResult(ResultSetter completer);
}
