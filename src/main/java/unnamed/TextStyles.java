/*
 * Aliases for five Typography styles. Each field holds the value its Typography field had when
 * this class was initialized.
 */
package unnamed;

/** The app's text styles under the names the settings screen and the easy-day sheet use. */
public final class TextStyles {
    public static final TextStyleSpec title = Typography.titleLarge;
    public static final TextStyleSpec body = Typography.bodyMedium;
    public static final TextStyleSpec hint = Typography.bodySmall;
    public static final TextStyleSpec HEADLINE = Typography.headlineSmall;
    public static final TextStyleSpec LABEL = Typography.labelSmall;
}
