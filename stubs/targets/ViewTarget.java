package targets;

// Stand-in for the target told when consent info is ready.
public interface ViewTarget {
    void onReady();
}
