package unnamed;

/** Stand-in for Compose's MutatePriority as a drag is run with it. */
public enum DragScope {
    Default,
    UserInput,
    PreventUserInput
}
