package unnamed;

/** Stand-in for a Compose ui node that OwnedCallback extends. */
public class UiNode {}
