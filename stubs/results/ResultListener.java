// Stand-in for the activity result callback.
package results;

public interface ResultListener {
    void onActivityResult(Object event);
}
