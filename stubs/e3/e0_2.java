// Stands in for the analytics worker: j checks the caller runs on it, s starts engagement anew.
package e3;

public class e0_2 {
    public void j() {}

    public void s() {}
}
