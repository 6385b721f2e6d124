package unnamed;

/** Stand-in for Compose's Painter under another name. */
public class PainterRef extends Painter {
    public PainterRef(int resourceId) {
        super(resourceId);
    }
}
