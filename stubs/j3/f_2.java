// Stands in for a task failure listener.
package j3;

public interface f_2 {
    void onFailure(Exception e);
}
