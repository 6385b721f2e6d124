package unnamed;

/** Stand-in for Compose's TextStyle as MeasureCache holds it; resolve fills its defaults for a layout direction. */
public interface SizeState {
    SizeState resolve(LayoutDirection layoutDirection);
}
