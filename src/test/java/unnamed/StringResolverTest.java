/*
 * Checks StringResolver against the app's Android string resources: a placeholder in braces is
 * filled from the map, a counted key takes the plural form of the current locale, and an unknown
 * key comes back unchanged. Expected texts are built from the same resources with the same {name}
 * replacement, so the tests do not depend on the wording.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StringResolverTest {
    private StringResolver resolver() {
        return new StringResolver(RuntimeEnvironment.getApplication());
    }

    @Test
    public void fillsPlaceholderFromTheMap() {
        // The dotted key is paired with the resource today_available_minutes, so the expected text
        // is that resource with 30 put in.
        String text = resolver().getQuantityString("today.available.minutes", Collections.singletonMap("minutes", 30));
        assertEquals(RuntimeEnvironment.getApplication().getString(app.normal.android.R.string.today_available_minutes)
                .replace("{minutes}", "30"), text);
        assertEquals(true, text.contains("30"));
    }

    @Test
    @Config(qualifiers = "hr")
    public void countedKeyTakesCroatianPluralForms() {
        StringResolver resolver = resolver();
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(app.normal.android.R.string.licence_trial__one).replace("{count}", "21"),
                resolver.getQuantityString("licence.trial", Collections.singletonMap("count", 21)));
        assertEquals(context.getString(app.normal.android.R.string.licence_trial__few).replace("{count}", "23"),
                resolver.getQuantityString("licence.trial", Collections.singletonMap("count", 23)));
        assertEquals(context.getString(app.normal.android.R.string.licence_trial__other).replace("{count}", "11"),
                resolver.getQuantityString("licence.trial", Collections.singletonMap("count", 11)));
    }

    @Test
    public void unknownKeyComesBackAsItself() {
        // With no resource behind the key and an empty map, the key itself is the result.
        assertEquals("no.such.key", resolver().getQuantityString("no.such.key", Collections.emptyMap()));
    }
}
