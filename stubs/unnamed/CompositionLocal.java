package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's CompositionLocal: a key whose value comes from a provider or from its default. */
public class CompositionLocal {
    final Function1 defaultValue;

    /** defaultValue gets the composer and gives the value used where nothing is provided. */
    public CompositionLocal(Function1 defaultValue) {
        this.defaultValue = defaultValue;
    }

    Object defaultValue(UiComposer composer) {
        return defaultValue.invoke(composer);
    }

    /** A local whose value must be provided by the host; null elsewhere. */
    public static CompositionLocal provided() {
        return new CompositionLocal(composer -> null);
    }

    /** This local with a value, to be provided to content. */
    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }
}
