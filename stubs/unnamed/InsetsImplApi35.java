package unnamed;

/** Stand-in for androidx.core WindowInsetsCompat.BuilderImpl35. */
public class InsetsImplApi35 extends InsetsImplApi34 {
    public InsetsImplApi35() {
    }

    public InsetsImplApi35(InsetsCompatImpl insets) {
        super(insets);
    }
}
