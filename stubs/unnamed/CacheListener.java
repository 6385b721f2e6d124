package unnamed;

/** Stand-in for material3 DatePickerFormatter: ISO dates here. */
public class CacheListener {
}
