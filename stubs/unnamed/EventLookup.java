package unnamed;

/** Stand-in for Lifecycle.Event's companion. */
public final class EventLookup {}
