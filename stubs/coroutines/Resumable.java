// Stand-in for the coroutine continuation type.
package coroutines;

public interface Resumable {
}
