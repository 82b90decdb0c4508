// Stands in for a task cancellation listener.
package j3;

public interface d_2 {
    void g();
}
