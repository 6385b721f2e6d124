package unnamed;

/** Stand-in: a session that is currently attached. */
public interface ActiveSession {}
