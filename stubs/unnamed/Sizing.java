package unnamed;

/** Stand-in for Compose's size modifiers under another name. */
public class Sizing extends Sizes {
}
