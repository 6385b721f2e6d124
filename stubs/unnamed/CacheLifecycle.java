package unnamed;

/** Stand-in for material3 SelectableDates under another name. */
public class CacheLifecycle extends SelectableDates {
}
