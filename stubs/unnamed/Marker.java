package unnamed;

/** Stand-in for a library marker interface: only the type matters. */
public interface Marker {}
