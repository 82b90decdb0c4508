// Stand-in for a provider that hands on a wrapped instance (kind 16).
package components;

import consent.ContentWrapper;
import consent.Provider;

public class FunctionHolder extends Provider {
    private final ContentWrapper wrapper;
    private final int kind;

    public FunctionHolder(ContentWrapper wrapper, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 16:
                return wrapper.get();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
