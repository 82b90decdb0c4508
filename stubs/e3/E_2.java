// Stands in for an analytics config flag: a is its value.
package e3;

public class E_2 {
    public final long a;

    public E_2(long a) {
        this.a = a;
    }
}
