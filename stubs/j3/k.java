// Stands in for a task completion source: b sets the result of task a.
package j3;

public class k {
    public final q_2 a = new q_2();

    public void b(Object result) {
        a.complete(result);
    }
}
