// Stand-in for the runnable that hands a form to the consent state (kind 9).
package posting;

import consent.ConsentState;
import consent.FormHolder;

public class FormPoster implements Runnable {
    private final ConsentState state;
    private final int kind;
    private final FormHolder form;

    public FormPoster(ConsentState state, int kind, FormHolder form) {
        this.state = state;
        this.kind = kind;
        this.form = form;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                state.loadedForm = form;
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
