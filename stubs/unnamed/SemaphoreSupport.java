package unnamed;

/** Stand-in for kotlinx.coroutines.sync's semaphore support: the segment size it uses. */
public final class SemaphoreSupport {
    /** kotlinx.coroutines.semaphore.segmentSize, 16 unless set. */
    public static final int segmentSize = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);
}
