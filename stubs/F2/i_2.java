// Stands in for a value callback.
package F2;

public interface i_2 {
    void b(V2.h value);
}
