package unnamed;

/** Stand-in for Compose's Density as MeasureCache holds it. */
public interface NodeRef {}
