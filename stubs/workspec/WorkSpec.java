// Stand-in for a work spec; constraints is a bit set.
package workspec;

public class WorkSpec {
    public int constraints;

    public boolean hasConstraints() {
        return constraints != 0;
    }
}
