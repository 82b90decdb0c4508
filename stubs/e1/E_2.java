// Stands in for a holder's recorded position: a left, b top.
package e1;

public class E_2 {
    public int a;
    public int b;
}
