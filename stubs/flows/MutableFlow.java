// Stand-in for the mutable shared-flow interface.
package flows;

public interface MutableFlow {
    boolean tryEmit(Object value);
}
