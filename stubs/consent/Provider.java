// Stand-in for an injection provider.
package consent;

import providers.ValueProvider;

public abstract class Provider implements ValueProvider {
    public abstract Object get();

    @Override
    public Object provide() {
        return get();
    }

    // Wraps a provider so its value is made once.
    public static Provider of(final Provider source) {
        return new Provider() {
            private Object value;

            @Override
            public synchronized Object get() {
                if (value == null) {
                    value = source.get();
                }
                return value;
            }
        };
    }
}
