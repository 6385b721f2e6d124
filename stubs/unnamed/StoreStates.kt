// Stand-ins for DataStore's internal read states (androidx.datastore.core.State and its kinds) as
// its data flow tells them apart; they carry the version they were read at (Result).
package unnamed

abstract class StoreState(version: Int) : Result(version)

class DataState(@JvmField val value: Any?, version: Int) : StoreState(version)

class FailedState(@JvmField val error: Throwable, version: Int) : StoreState(version)

class InitialState : StoreState(-1)

class ClosedState(@JvmField val error: Throwable) : StoreState(Int.MAX_VALUE)

class PendingState(version: Int) : StoreState(version)
