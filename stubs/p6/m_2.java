// Stands in for a mutable state flow: a holds the latest value emitted.
package p6;

public class m_2 implements Z_2 {
    public Object a;

    @Override
    public void D(Object value) {
        a = value;
    }
}
