// Stand-ins for DataStore's file storage pieces that FileWriteContinuation's write calls: the
// write scope's file, the preferences serializer, an output stream the serializer cannot close,
// and the error for a missing parent directory.
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import java.io.File
import java.io.FileNotFoundException
import java.io.FilterOutputStream
import java.io.OutputStream
import okio.buffer
import okio.sink

object ValueSerializer {
    @JvmStatic
    suspend fun writeTo(value: Any?, output: OutputStream) {
        val sink = output.sink().buffer()
        PreferencesSerializer.writeTo(value as Preferences, sink)
        sink.flush()
    }
}

class NonClosingOutputStream(output: OutputStream) : FilterOutputStream(output) {
    override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)

    /**
     * Flushes on close, where DataStore's uncloseable stream leaves close empty; the wrapped
     * stream stays open either way.
     */
    override fun close() = flush()
}

object FileErrors {
    @JvmStatic
    fun withParentInfo(parent: String?, cause: FileNotFoundException): Throwable =
        FileNotFoundException("${cause.message}; parent directory exists: ${parent != null && File(parent).exists()}").initCause(cause)
}
