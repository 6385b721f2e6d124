package unnamed;

/** Stand-in for Compose's painterResource under another name. */
public class PainterResources extends Resources {
}
