package unnamed;

/** Stand-in for the type of Composer.Empty, the "nothing remembered yet" sentinel. */
public interface EmptySentinel {
}
