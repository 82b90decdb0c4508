// Stands in for a key manager: type URL, primitive classes (b), material kind (d) and key factory.
package h4;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final Map<Class<?>, Object> b = new HashMap<>();
    public int d;
    private final String typeUrl;
    private final W6.C_2 factory;

    public f_2(String typeUrl, W6.C_2 factory) {
        this.typeUrl = typeUrl;
        this.factory = factory;
    }

    public String a() {
        return typeUrl;
    }

    public W6.C_2 c() {
        return factory;
    }
}
