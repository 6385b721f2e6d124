package unnamed;

/** Stand-in for Kotlin's isBlank. */
public class StringChecks {
    public static boolean isBlank(CharSequence text) {
        return Strings.isBlank(text);
    }
}
