package unnamed;

/** Stand-in for the node state an autofill action is applied to. */
public interface SessionState {}
