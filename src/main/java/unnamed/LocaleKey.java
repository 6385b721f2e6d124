/*
 * Wraps a Locale so that equality, hashing and the string form all use its language tag. Two keys
 * whose locales produce the same tag, for example "en-US", are equal, hash alike and print alike.
 */
package unnamed;

import java.util.Locale;

public final class LocaleKey {
    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The type is checked before the identity shortcut; after that, only the language tags are
        // compared, not the Locale objects themselves.
        if (!(o instanceof LocaleKey)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        String languageTag = this.locale.toLanguageTag();
        String languageTag2 = ((LocaleKey) o).locale.toLanguageTag();
        return EqualityUtil.areEqual(languageTag, languageTag2);
    }

    @Override
    public final int hashCode() {
        String languageTag = this.locale.toLanguageTag();
        return languageTag.hashCode();
    }

    @Override
    public final String toString() {
        String languageTag = this.locale.toLanguageTag();
        return languageTag;
    }
}
