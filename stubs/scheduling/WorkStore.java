// Stand-in for the scheduler's tracked work.
package scheduling;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import workspec.WorkSpec;

public class WorkStore {
    public final Object lock = new Object();
    public final Map<String, WorkSpec> specsById = new HashMap<>();
    public final Set<WorkSpec> trackedSpecs = new HashSet<>();
    public final ConstraintTracker tracker = new ConstraintTracker();
}
