/*
 * Defines the app's fixed set of TextStyleSpec values, each with a name, a size, a weight and the
 * unspecified colour. Headlines and titles use weight 600 and body text uses 400. Sizes fall from
 * 28 for headlineMedium to 11 for labelSmall, which keeps the heavier weight. TITLE, BODY and
 * SMALL hold the very same instances as titleMedium, bodyMedium and bodySmall, not copies.
 */
package unnamed;

/** The app's text styles (unspecified colour 16L: the text's own colour applies). */
public class Typography {
    static final long UNSPECIFIED = 16L;

    public static final TextStyleSpec headlineMedium = new TextStyleSpec("headlineMedium", 28f, 600, UNSPECIFIED);
    public static final TextStyleSpec headlineSmall = new TextStyleSpec("headlineSmall", 24f, 600, UNSPECIFIED);
    public static final TextStyleSpec titleLarge = new TextStyleSpec("titleLarge", 22f, 600, UNSPECIFIED);
    public static final TextStyleSpec titleMedium = new TextStyleSpec("titleMedium", 17f, 600, UNSPECIFIED);
    public static final TextStyleSpec bodyMedium = new TextStyleSpec("bodyMedium", 15f, 400, UNSPECIFIED);
    public static final TextStyleSpec bodySmall = new TextStyleSpec("bodySmall", 13f, 400, UNSPECIFIED);
    public static final TextStyleSpec labelSmall = new TextStyleSpec("labelSmall", 11f, 600, UNSPECIFIED);
    // The same styles under the names other screens use.
    public static final TextStyleSpec TITLE = titleMedium;
    public static final TextStyleSpec BODY = bodyMedium;
    public static final TextStyleSpec SMALL = bodySmall;
}
