package workspec;

// Stand-in for a work spec; constraints is a bit set.
public class WorkSpec {
    public int constraints;

    public boolean hasConstraints() {
        return constraints != 0;
    }
}
