// Stand-in for the consent module's factories; kind 3 makes a form holder for the fifth part.
package factories;

import consent.FormHolder;
import consent.Provider;

public class ProviderFactory extends Provider {
    public final Object[] parts;
    private final int kind;

    public ProviderFactory(Object a, Object b, Object c, Object d, Object e, Object f, int kind) {
        this.parts = new Object[] {a, b, c, d, e, f};
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 3:
                return new FormHolder(((Provider) parts[4]).get());
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
