// Stand-in for the work spec table.
package scheduling;

import java.util.HashMap;
import java.util.Map;
import workspec.WorkSpec;

public class SpecDao {
    public final Map<String, WorkSpec> specs = new HashMap<>();

    public WorkSpec j(String id) {
        return specs.get(id);
    }
}
