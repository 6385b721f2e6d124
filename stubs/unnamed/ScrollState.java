package unnamed;

/** Stand-in for Compose's ScrollState: nothing scrolls here, all content is on the screen. */
public class ScrollState {
    public int value;
}
