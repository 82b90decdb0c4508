// Stands in for the camera quirk registry: hands back the quirk loaded for a class, or null.
package A;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public static final b_2 a = new b_2();
    public final Map<Class<?>, Object> quirks = new HashMap<>();

    public Object f(Class<?> quirkClass) {
        return quirks.get(quirkClass);
    }
}
