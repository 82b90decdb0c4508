// Stand-in for the platform locale list holder.
package locales;

import android.os.LocaleList;

public class LocaleListImpl {
    public final LocaleList locales;

    public LocaleListImpl(LocaleList locales) {
        this.locales = locales;
    }
}
