package unnamed

import java.io.File

/** Stand-in for DataStore's WriteScope: the store's file, and writing one value to it. */
class FileSpec(val file: File) {
    suspend fun writeData(value: Any?) = FileWriteContinuation(this, value)
}
