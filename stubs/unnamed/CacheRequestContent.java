package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import kotlin.jvm.functions.Function1;

/** Stand-in for material3 DatePicker content: a date field (yyyy-MM-dd); typing a date selects it (UTC millis). */
public class CacheRequestContent {
    public static void render(Long selectedDateMillis, long displayedMonthMillis, Function1 onDateSelectionChange, Function1 onDisplayedMonthChange,
            RequestOptions calendarModel, SemanticVersion yearRange, CacheListener formatter, CacheLifecycle selectableDates, CacheScope colors,
            UiComposer composer, int changed) {
        String shown = selectedDateMillis == null ? "" : Instant.ofEpochMilli(selectedDateMillis).atZone(ZoneOffset.UTC).toLocalDate().toString();
        Material.TextField(composer, shown, text -> {
            // yearRange and selectableDates are not consulted, so any date that parses is
            // selected; material3's date input rejects dates those rule out.
            long millis = LocalDate.parse((String) text).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            onDisplayedMonthChange.invoke(millis);
            return onDateSelectionChange.invoke(millis);
        }, "yyyy-MM-dd", null, true);
    }
}
