// Stand-in for the future completer type.
package concurrent;

public interface ResultSetter {
}
