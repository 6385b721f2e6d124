package unnamed;

/** Stand-in: a value FetchContinuation2 keeps across a suspension. */
public interface OwnerScope {}
