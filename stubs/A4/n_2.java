// Stands in for the billing connection holder: d is the billing service it holds.
package A4;

public class n_2 {
    public Object d;
}
