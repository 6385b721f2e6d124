package unnamed;

/** Stand-in for androidx.core WindowInsetsCompat.BuilderImpl29. */
public class InsetsImplApi29 extends InsetsImplBase {
    /**
     * Unlike androidx, no platform WindowInsets.Builder is made here.
     */
    public InsetsImplApi29() {
    }

    public InsetsImplApi29(InsetsCompatImpl insets) {
        super(insets);
    }
}
