// Stand-in for the value provider interface.
package providers;

public interface ValueProvider {
    Object provide();
}
