package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in for Kotlin's listOf(element). */
public final class Builders {
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /**
     * The spec DefaultValues names (radius, elevation, colour key) with defaults for the parameters the
     * mask marks (bits 0 to 2); their own default values are not known here, so the values given stand
     * for them.
     */
    public static ShadowParams createSpec(float radius, float elevation, Object colorKey, int mask) {
        return new ShadowParams(radius, elevation, colorKey);
    }
}
