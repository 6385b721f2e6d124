package unnamed;

/** Stand-in for a library's default animation settings object. */
public final class AnimationDefaults {}
