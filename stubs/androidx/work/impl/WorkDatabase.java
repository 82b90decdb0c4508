package androidx.work.impl;

import scheduling.SpecDao;

// Stand-in for WorkManager's database.
public class WorkDatabase {
    public final SpecDao specs = new SpecDao();

    public SpecDao n() {
        return specs;
    }
}
