package unnamed;

/** Stand-in for androidx.core WindowInsetsCompat.BuilderImpl34. */
public class InsetsImplApi34 extends InsetsImplApi31 {
    public InsetsImplApi34() {
    }

    public InsetsImplApi34(InsetsCompatImpl insets) {
        super(insets);
    }
}
