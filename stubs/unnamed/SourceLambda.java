package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for the lazy layout's `{ itemProvider }` lambda: it gives the item source. */
public final class SourceLambda implements Function0 {
    private final ItemSource source;

    public SourceLambda(ItemSource source, int kind) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return source;
    }
}
