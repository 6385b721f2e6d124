/*
 * Maps each onboarding text role to a shared Typography style; each field refers to the same style
 * object as its Typography counterpart.
 */
package unnamed;

/** The app's text styles under the names the onboarding screens use. */
public final class AppTypography {
    public static final TextStyleSpec display = Typography.headlineMedium;
    public static final TextStyleSpec headline = Typography.headlineSmall;
    public static final TextStyleSpec title = Typography.titleMedium;
    public static final TextStyleSpec body = Typography.bodyMedium;
    public static final TextStyleSpec label = Typography.labelSmall;
}
