/*
 * Result subclass that carries the throwable behind a failure, together with the tag passed to
 * Result.
 */
package unnamed;

public final class ErrorResult extends Result {
    public final Throwable cause;

    public ErrorResult(Throwable cause, int tag) {
        super(tag);
        this.cause = cause;
    }
}
