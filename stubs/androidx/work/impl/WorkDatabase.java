// Stand-in for WorkManager's database.
package androidx.work.impl;

import scheduling.SpecDao;

public class WorkDatabase {
    public final SpecDao specs = new SpecDao();

    public SpecDao n() {
        return specs;
    }
}
