// Stand-in for the value factory marker interface.
package providers;

public interface ValueFactory {
}
