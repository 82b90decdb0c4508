// Stands in for a flow that values can be emitted into.
package p6;

public interface Z_2 {
    void D(Object value);
}
