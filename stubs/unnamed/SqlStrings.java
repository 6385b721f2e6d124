package unnamed;

/** Stand-in for the Kotlin string functions Room's generated code calls (replace, startsWith). */
public final class SqlStrings {
    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean startsWith(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
