package unnamed;

/** Stand-in: a resolved spec. */
public interface ResolvedShadow {}
