package unnamed;

/** Stand-in for the receiver scopes of layout content (RowScope, ColumnScope, BoxScope...): one object, as nothing is laid out. */
public class LayoutScopeImpl implements RowScope, ColumnScope, BoxScope, SlotScope, LabelScope {
    public static final LayoutScopeImpl INSTANCE = new LayoutScopeImpl();
}
