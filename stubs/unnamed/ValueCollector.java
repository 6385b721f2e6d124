package unnamed;

/** Stand-in for a flow collector whose emit takes its continuation explicitly. */
public interface ValueCollector {
    Object emit(Object value, CoroutineStep continuation);
}
