package unnamed;

import java.util.Locale;

/** Stand-in for Compose's intl Locale under another name; the value of LocalLocale. */
public class LocaleInfo extends PlatformLocale {
    public LocaleInfo(Locale locale) {
        super(locale);
    }
}
