package unnamed;

/** Stand-in for androidx.core WindowInsetsAnimationCompat. */
public final class InsetsAnimation {}
