package unnamed;

/** Stand-in for emoji2's EmojiCompat as LazyProvider holds it. */
public interface ValueSource {}
