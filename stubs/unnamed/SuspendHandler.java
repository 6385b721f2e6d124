package unnamed;

/** Stand-in for a suspend function (continuation first) that handles one value. */
public interface SuspendHandler {
    Object handle(CoroutineStep continuation, Object value);
}
