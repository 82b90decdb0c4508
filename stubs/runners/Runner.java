// Stand-in for a runnable that tells a target (kind 23: it is ready).
package runners;

import targets.ViewTarget;

public class Runner implements Runnable {
    private final ViewTarget target;
    private final int kind;

    public Runner(ViewTarget target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                target.onReady();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
