// Stand-in for the locale list wrapper.
package locales;

public class LocaleListWrapper {
    public final LocaleListImpl impl;

    public LocaleListWrapper(LocaleListImpl impl) {
        this.impl = impl;
    }

    public int size() {
        return impl.locales.size();
    }
}
