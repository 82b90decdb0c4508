// Stands in for the crash reporter's background worker: runs a step after a given task.
package A4;

public class Worker {
    public j3.q_2 o(Object step, Object after) {
        j3.q_2 task = new j3.q_2();
        ((j3.j_2) after).whenComplete((r, x) -> task.complete(step));
        return task;
    }
}
