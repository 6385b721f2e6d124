package unnamed;

/** Stand-in for Compose's painterResource: a painter of a drawable resource. */
public class Resources {
    /**
     * Unlike painterResource, the drawable is never loaded and the composer is ignored, so nothing
     * is remembered.
     */
    public static PainterRef painterResource(int id, int changed, UiComposer composer) {
        return new PainterRef(id);
    }
}
