package unnamed;

/** Stand-in for material3 CalendarModel: dates as UTC epoch millis. */
public class RequestOptions {
}
