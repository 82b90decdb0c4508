// Stands in for a task success listener.
package j3;

public interface g_2 {
    void c(Object result);
}
