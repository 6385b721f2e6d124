package unnamed;

/** Stand-in for Compose's Alignment: where content of a size goes within a space (packed int sizes and offsets). */
public interface Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
