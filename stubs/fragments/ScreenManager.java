// Stand-in for the fragment manager: its pending launches and fragment store.
package fragments;

import java.util.ArrayDeque;

public class ScreenManager {
    public final ArrayDeque<LaunchRecord> pendingLaunches = new ArrayDeque<>();
    public final ScreenStore store = new ScreenStore();
}
