/*
 * Checks that a ConnectionProvider built with last argument 1 opens a connection that takes
 * writes, while one built with 0 on the same file refuses them with SQLiteException.
 */
package unnamed;

import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteException;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionProviderTest {
    @Test
    public void readerConnectionRefusesWritesWriterTakesThem() {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pool.db").getPath();
        SqlConnection writer = (SqlConnection) new ConnectionProvider(new ConnectionFactory(), path, 1).invoke();
        writer.database.execSQL("CREATE TABLE t(x INTEGER)");
        // The table already exists when the reader tries, so the failure comes from the write
        // itself and not from a missing table.
        SqlConnection reader = (SqlConnection) new ConnectionProvider(new ConnectionFactory(), path, 0).invoke();
        assertThrows(SQLiteException.class, () -> reader.database.execSQL("INSERT INTO t VALUES (1)"));
    }
}
