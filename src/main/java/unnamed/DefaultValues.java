/*
 * Shared constants: a shadow spec built from zero values and a default animation instance.
 */
package unnamed;

public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();
    public static final ShadowParams DEFAULT_SPEC = Builders.createSpec(0.0F, 0.0F, null, 7);
    public static final AnimationDefaults DEFAULT_ANIMATION = new AnimationDefaults();
}
