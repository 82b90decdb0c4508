// Stand-in for the lifecycle observer interface (called with the new owner).
package androidx.lifecycle;

public interface G_2 {
    void M(Object owner);
}
