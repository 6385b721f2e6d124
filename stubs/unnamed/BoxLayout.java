package unnamed;

/** Stand-in for Box's measure policy and Box(modifier) under another name. */
public class BoxLayout extends Box {
}
