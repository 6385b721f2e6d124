package unnamed;

/** Stand-in for TextFieldSelectionManager given to a selection handle. */
public class ItemState {
}
