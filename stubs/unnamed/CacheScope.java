package unnamed;

/** Stand-in for material3 DatePickerColors as the picker content's parameter type. */
public interface CacheScope {
}
