package unnamed;

/** Stand-in for Compose's AnnotatedString: here only its text. */
public class JsonString {
    public final String text;

    public JsonString(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonString && ((JsonString) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
