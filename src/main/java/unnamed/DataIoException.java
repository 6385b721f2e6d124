/*
 * Checked I/O exception that carries both a message and a cause.
 */
package unnamed;

import java.io.IOException;

public final class DataIoException extends IOException {
    public DataIoException(String message, Throwable cause) {
        super(message, cause);
    }
}
