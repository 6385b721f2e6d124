package unnamed

/** Stand-in: an item a channel-backed flow sends on as it is. */
interface Collector
