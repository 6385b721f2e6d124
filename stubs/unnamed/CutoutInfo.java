package unnamed;

/** Stand-in for androidx.core DisplayCutoutCompat. */
public final class CutoutInfo {}
