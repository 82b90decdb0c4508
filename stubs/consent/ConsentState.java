// Stand-in for the consent state: form resources, component and the preloaded form.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentState {
    public final AtomicReference<ConsentForm> formResources = new AtomicReference<>();
    public Provider componentProvider;
    public FormHolder loadedForm;
}
