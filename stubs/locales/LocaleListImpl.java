package locales;

import android.os.LocaleList;

// Stand-in for the platform locale list holder.
public class LocaleListImpl {
    public final LocaleList locales;

    public LocaleListImpl(LocaleList locales) {
        this.locales = locales;
    }
}
