// Stand-in for the runnable that delivers a result (kind 5: into a slot).
package helpers;

import slots.Slot;

public class Notifier implements Runnable {
    private final Slot slot;
    private final int kind;
    private final Object result;

    public Notifier(Slot slot, int kind, Object result) {
        this.slot = slot;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                slot.set(result);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
