// Stands in for a layout node: x is its owner.
package N0;

public class D_2 {
    public final Owner x = new Owner();
}
