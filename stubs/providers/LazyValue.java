// Stand-in for the lazily resolved value interface.
package providers;

public interface LazyValue {
    Object resolve();
}
