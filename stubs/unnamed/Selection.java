package unnamed;

/** Stand-in for ResolvedTextDirection given to a selection handle. */
public class Selection {
}
