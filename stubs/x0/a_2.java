// Stands in for a value consumer.
package x0;

public interface a_2 {
    void accept(Object value);
}
