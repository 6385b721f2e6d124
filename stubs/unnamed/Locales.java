package unnamed;

/** Stand-in for LocalLocale (the composition's locale, from the configuration). */
public class Locales {
    public static final CompositionLocal LocalLocale = Locals.LOCALE;
}
