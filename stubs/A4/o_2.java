// Stands in for the crash reporter core: e is its report controller.
package A4;

public class o_2 {
    public q_2 e;
}
