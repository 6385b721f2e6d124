package unnamed;

/** Stand-in: a value PointerFetchContinuation keeps across a suspension. */
public interface OwnerScope {}
