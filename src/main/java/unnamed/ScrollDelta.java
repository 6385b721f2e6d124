/*
 * Holds a scroll offset with a timestamp and a flag, and combines two such deltas into one.
 */
package unnamed;

public final class ScrollDelta {

    public final long offset;

    public final long timestamp;

    public final boolean flag;

    public ScrollDelta(long j, long j2, boolean z) {
        this.offset = j;
        this.timestamp = j2;
        this.flag = z;
    }

    /**
     * Adds the offsets as float pairs, keeps the later timestamp and ORs the flags; timestamps 10
     * and 15 give 15.
     */
    public final ScrollDelta merge(ScrollDelta scrollDeltaOther) {
        long j = Offset.plus(this.offset, scrollDeltaOther.offset);
        long jMax = Math.max(this.timestamp, scrollDeltaOther.timestamp);
        boolean z = this.flag;
        if (!z) {
            z = scrollDeltaOther.flag;
        }
        return new ScrollDelta(j, jMax, z);
    }
}
