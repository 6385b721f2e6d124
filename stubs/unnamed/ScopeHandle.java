package unnamed;

/** Stand-in for the type rememberCoroutineScope gives: a coroutine scope (as the UI files cast it, CoroutineScope2). */
public interface ScopeHandle extends CoroutineScope2 {
}
