// Stands in for a list update: the event a with its items b.
package L1;

import java.util.ArrayList;

public class i_2 {
    public final e_2 a;
    public final ArrayList b;

    public i_2(e_2 a, ArrayList b) {
        this.a = a;
        this.b = b;
    }
}
