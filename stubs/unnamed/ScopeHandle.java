package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for the type rememberCoroutineScope gives: a coroutine scope. */
public interface ScopeHandle extends CoroutineScope {
}
