package unnamed;

/** Stand-in for androidx.core WindowInsetsCompat.BuilderImpl: builds the insets it was made from, or new empty ones. */
public class InsetsImplBase {
    public final InsetsCompatImpl insets;

    public InsetsImplBase() {
        this(new InsetsCompatImpl());
    }

    public InsetsImplBase(InsetsCompatImpl insets) {
        this.insets = insets;
    }

    public InsetsCompatImpl build() {
        return insets;
    }
}
