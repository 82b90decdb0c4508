// Stand-in for the target told when consent info is ready.
package targets;

public interface ViewTarget {
    void onReady();
}
