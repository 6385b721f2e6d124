package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

/** Joins the renamed regex to Kotlin's Regex. */
public final class RegexPattern {
    public final Regex regex;

    public RegexPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    public String replace(CharSequence input, Function1 transform) {
        return regex.replace(input, transform);
    }
}
