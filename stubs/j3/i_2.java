// Stands in for a task continuation run on success.
package j3;

public interface i_2 {
    q_2 m(Object result);
}
