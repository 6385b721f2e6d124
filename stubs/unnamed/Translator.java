package unnamed;

import java.util.Map;

/** Stand-in for the app's string lookup handed down as a composition local: resolves keys in a context. */
public class Translator {
    public final StringResolver resolver;

    public Translator(StringResolver resolver) {
        this.resolver = resolver;
    }

    public String translate(String key, Map args) {
        return resolver.getQuantityString(key, args != null ? args : java.util.Collections.emptyMap());
    }
}
