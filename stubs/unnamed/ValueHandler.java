package unnamed;

/** Stand-in: the suspend value handler a SuspendWrapper is built with. */
public interface ValueHandler extends SuspendHandler {}
