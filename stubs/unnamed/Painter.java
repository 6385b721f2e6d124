package unnamed;

/** Stand-in for Compose's Painter: here only which drawable it paints. */
public class Painter {
    public final int resourceId;

    public Painter(int resourceId) {
        this.resourceId = resourceId;
    }
}
