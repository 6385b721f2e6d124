/*
 * Resolves string keys to text in three steps. First it tries a plain resource id. Failing that,
 * it tries a plural set chosen by the "count" argument and the language of the first configured
 * locale. Failing both, it returns the key itself. Found strings then have their {name}
 * placeholders replaced using the args map.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class StringResolver {
    public static final RegexPattern placeholderPattern = new RegexPattern("\\{(\\w+)\\}");
    public final Context context;

    public StringResolver(Context context) {
        this.context = context;
    }

    public final String getQuantityString(String str, Map map) {
        Integer num = (Integer) StringResourceKeys.resources.get(str);
        Context context = this.context;
        String string = num != null ? context.getString(num.intValue()) : null;
        if (string == null) {
            PluralStrings pluralStrings = (PluralStrings) StringResourceKeys.pluralResources.get(str);
            if (pluralStrings != null) {
                int intValue = ((Number) pluralStrings.one).intValue();
                int intValue2 = ((Number) pluralStrings.few).intValue();
                int intValue3 = ((Number) pluralStrings.other).intValue();
                Object obj = map.get("count");
                // A missing or non-numeric count counts as 0, which picks "other".
                Number number = obj instanceof Number ? (Number) obj : null;
                int intValue4 = number != null ? number.intValue() : 0;
                String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
                // Croatian distinguishes "one", "few" and "other"; every other language only "one" and "other"
                String pluralCategory = language.equals("hr") ? intValue4 % 10 == 1 && intValue4 % 100 != 11 ? "one" : 2 <= intValue4 % 10 && intValue4 % 10 < 5 && (12 > intValue4 % 100 || intValue4 % 100 >= 15) ? "few" : "other" : intValue4 == 1 ? "one" : "other";
                // Worked cases for "hr": 21 gives one, 11 gives other, 23 gives few, and 13 gives
                // other. Any other language gives one only for 1, and other for everything else,
                // including 0.
                string = context.getString(!pluralCategory.equals("one") ? pluralCategory.equals("few") ? intValue2 : intValue3 : intValue);
            } else {
                string = null;
            }
            if (string == null) {
                // When neither lookup finds anything, the key is returned as is, without
                // placeholder replacement.
                return str;
            }
        }
        // The pattern captures the word characters between braces, and the replacement object
        // built from the map produces each substitution.
        return placeholderPattern.replace(string, new ScrollContext(29, map));
    }

    /** The composable lookup: the keyed string in the composition's context, {name} filled from args. */
    public static String resolve(String key, Map args, UiComposer composer, int changed) {
        // The context is read from the composition's local. A null args map becomes an empty map,
        // so the lookup never receives null.
        Context context = (Context) composer.consume(Locals.CONTEXT);
        return new StringResolver(context).getQuantityString(key, args != null ? args : java.util.Collections.emptyMap());
    }
}
