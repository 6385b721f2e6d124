package unnamed;

/** Stand-in for the suspend function type a compiled suspend lambda object implements (its invoke varies). */
public interface SuspendCallback {
}
