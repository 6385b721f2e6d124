package unnamed;

import java.util.Locale;

/** Stand-in for Compose's intl Locale: wraps a java.util.Locale. */
public class PlatformLocale {
    public final Locale locale;

    public PlatformLocale(Locale locale) {
        this.locale = locale;
    }
}
