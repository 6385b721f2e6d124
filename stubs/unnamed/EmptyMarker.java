package unnamed;

/** Stand-in for the composer's "nothing remembered yet" sentinel type. */
public class EmptyMarker extends ComposeObject {}
