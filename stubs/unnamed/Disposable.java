package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** Renamed kotlinx.coroutines DisposableHandle, joined to the real one. */
public interface Disposable extends DisposableHandle {}
