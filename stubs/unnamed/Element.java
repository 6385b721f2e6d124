package unnamed;

/** Stand-in for the library base of single-value elements. */
public abstract class Element {}
