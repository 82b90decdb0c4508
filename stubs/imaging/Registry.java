// Stand-in for the registry that built records are logged to; holds them.
package imaging;

import java.util.ArrayList;
import java.util.List;

public class Registry {
    public final List<Object> logged = new ArrayList<>();

    public void log(Object record) {
        logged.add(record);
    }
}
