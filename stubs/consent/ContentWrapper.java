// Stand-in for a provider of one fixed instance.
package consent;

public class ContentWrapper extends Provider {
    public final Object value;

    public ContentWrapper(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
