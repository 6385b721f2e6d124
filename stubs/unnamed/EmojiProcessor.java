package unnamed;

/** Stand-in for emoji2's EmojiProcessor, which LazyProvider holds once loaded. */
public final class EmojiProcessor {}
