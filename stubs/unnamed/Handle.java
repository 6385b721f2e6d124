package unnamed;

/** Stand-in for Compose foundation's text Handle: which selection handle or the cursor. */
public enum Handle {
    Cursor,
    SelectionStart,
    SelectionEnd
}
