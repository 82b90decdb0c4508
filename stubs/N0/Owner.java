// Stands in for a layout node's owner: R asks for a new layout pass.
package N0;

public class Owner {
    public int requests;

    public void R() {
        requests++;
    }
}
