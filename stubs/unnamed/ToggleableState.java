package unnamed;

/** Stand-in for Compose's ToggleableState. */
public enum ToggleableState {
    On,
    Off,
    Indeterminate
}
