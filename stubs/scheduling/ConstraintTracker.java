// Stand-in for the constraint tracker; holds a copy of the specs it is given.
package scheduling;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConstraintTracker {
    public List<Object> tracked = new ArrayList<>();

    public void replace(Collection<?> specs) {
        tracked = new ArrayList<>(specs);
    }
}
