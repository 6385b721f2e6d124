package unnamed;

/** Stand-in for material3 SelectableDates: which dates and years may be picked (here all). */
public class SelectableDates {
}
