// Stands in for an analytics component: zzj hands back its logger.
package N0;

import e3.O_2;

public class l {
    private final O_2 logger = new O_2();

    public O_2 zzj() {
        return logger;
    }
}
