package unnamed;

/** Stand-in for the spec builder DefaultValues names: radius, elevation and colour key. */
public final class Builders {
    /**
     * The spec with defaults for the parameters the mask marks (bits 0 to 2); their own default
     * values are not known here, so the values given stand for them.
     */
    public static ShadowParams createSpec(float radius, float elevation, Object colorKey, int mask) {
        return new ShadowParams(radius, elevation, colorKey);
    }
}
