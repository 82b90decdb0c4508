// Stand-in for the Play services continuation run on a task's completion.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
