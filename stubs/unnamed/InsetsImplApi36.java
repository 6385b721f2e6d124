package unnamed;

/** Stand-in for androidx.core WindowInsetsCompat.BuilderImpl36. */
public class InsetsImplApi36 extends InsetsImplApi35 {
    public InsetsImplApi36() {
    }

    public InsetsImplApi36(InsetsCompatImpl insets) {
        super(insets);
    }
}
