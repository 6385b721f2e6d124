package unnamed;

/** Stand-in for Compose's Arrangement values. */
public class Arrangements {
    public static final Placement START = new Placement("Start");
    public static final Placement TOP = new Placement("Top");
    public static final Placement CENTER = new Placement("Center");
    public static final Placement start = START;
    public static final Placement top = TOP;
    public static final Placement center = CENTER;
}
