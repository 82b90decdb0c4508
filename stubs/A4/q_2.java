// Stands in for the crash report controller: its reports task, worker and pending-settings source.
package A4;

public class q_2 {
    public final j3.q_2 r = new j3.q_2();
    public final Worker m = new Worker();
    public final j3.k e = new j3.k();

    // the task that finishes once unsent reports are dealt with
    public static j3.q_2 a(q_2 controller) {
        return controller.r;
    }
}
