package unnamed;

/** Stand-in for ReportFragment's companion: its flags. */
public final class ReportHost {
    public static int flags;
}
