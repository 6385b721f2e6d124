/*
 * Holds a ValueSource and two volatile fields, visible across threads, that start null.
 */
package unnamed;

public final class LazyProvider {
    public final ValueSource provider;
    public volatile EmojiProcessor actionCatalog;
    public volatile EmojiMetadataRepo emojiRepo;

    public LazyProvider(ValueSource provider) {
        this.provider = provider;
    }
}
