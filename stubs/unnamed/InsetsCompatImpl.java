package unnamed;

/** Stand-in for androidx.core WindowInsetsCompat: its implementation, impl. */
public final class InsetsCompatImpl {
    public final InsetsCompat impl;

    public InsetsCompatImpl() {
        this.impl = new InsetsCompat(this);
    }
}
