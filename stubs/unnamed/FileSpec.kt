package unnamed

/** Stand-in for DataStore's WriteScope: writes one value to the store's file. */
interface FileSpec {
    suspend fun writeData(value: Any?)
}
