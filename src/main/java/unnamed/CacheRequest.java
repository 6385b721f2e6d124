/*
 * Captures the arguments of one CacheRequestContent.render call so it can run later as a
 * two-argument callback. Invocation supplies the composer and an Integer, and replays render with
 * the stored values in their declared order.
 */
package unnamed;

import kotlin.Unit;

public final class CacheRequest implements BiCallback {
    public final Long cacheKey;
    public final long timestamp;
    public final Callback fetcher;
    public final Callback decoder;
    public final RequestOptions options;
    public final SemanticVersion transformer;
    public final CacheListener listener;
    public final CacheLifecycle lifecycle;
    public final CacheScope scope;

    public CacheRequest(Long cacheKey, long timestamp, Callback fetcher, Callback decoder, RequestOptions options, SemanticVersion transformer, CacheListener listener, CacheLifecycle lifecycle, CacheScope scope, int i) {
        this.cacheKey = cacheKey;
        this.timestamp = timestamp;
        this.fetcher = fetcher;
        this.decoder = decoder;
        this.options = options;
        this.transformer = transformer;
        this.listener = listener;
        this.lifecycle = lifecycle;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is only null-checked through getClass, which throws NullPointerException on
        // null; its value is not used.
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // ChangedFlags.update(1) supplies the flags argument in place of the Integer passed in.
        CacheRequestContent.render(this.cacheKey, this.timestamp, this.fetcher, this.decoder, this.options, this.transformer, this.listener, this.lifecycle, this.scope, composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
