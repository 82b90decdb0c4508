// Stands in for one analytics log channel: keeps each message with its arguments.
package F6;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class r_2 {
    public final List<String> m = new ArrayList<>();

    private void put(String message, Object... args) {
        m.add(args.length == 0 ? message : message + ": " + Arrays.toString(args));
    }

    public void f(Object arg, String message) {
        put(message, arg);
    }

    public void g(Object arg1, String message, Object arg2) {
        put(message, arg1, arg2);
    }

    public void h(String message) {
        put(message);
    }

    public void i(String message, Object arg1, Object arg2, Object arg3) {
        put(message, arg1, arg2, arg3);
    }
}
