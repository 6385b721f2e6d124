package unnamed;

/** Stand-in for androidx.core WindowInsetsCompat.BuilderImpl30. */
public class InsetsImplApi30 extends InsetsImplApi29 {
    public InsetsImplApi30() {
    }

    public InsetsImplApi30(InsetsCompatImpl insets) {
        super(insets);
    }
}
