// Stands in for a value consumer.
package z0;

public interface n_2 {
    void n(Object value);
}
