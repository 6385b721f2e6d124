/*
 * JobIncomplete that always reports itself as open and hands back the payload it was given.
 */
package unnamed;

public final class FixedSourceWrapper implements JobIncomplete {
    public final Payload source;

    public FixedSourceWrapper(Payload source) {
        this.source = source;
    }

    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final Payload getSource() {
        return source;
    }
}
