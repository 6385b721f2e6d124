package unnamed

/** Stand-in (renamed) for a holder of one Animatable, e. */
class px0(@JvmField val e: o9)
