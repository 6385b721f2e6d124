package unnamed;

/** Stand-in for Compose's SaveableStateHolder handed to a lazy layout's items (the items are not composed here). */
public class SaveableHolder {
}
