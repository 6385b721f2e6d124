/*
 * Drives a real ComposeHost through two passes to check that state kept through the composer's
 * remembered value survives a tap and redraws both the switch and the text under it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComposeHostTest {
    @Test
    public void tappingASwitchKeepsRememberedStateAcrossPasses() {
        ComposableContent content = composer -> {
            Object remembered = composer.rememberedValue();
            // The composer hands back ThemeDefaults.defaultSpacing while nothing is remembered, so
            // only the first pass creates the false state and stores it; later passes reuse that
            // same object.
            if (remembered == ThemeDefaults.defaultSpacing) {
                remembered = new MutableState(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState on = (MutableState) remembered;
            UiComponentsKt.SettingsItem("Reminders", (Boolean) on.getValue(), null, value -> {
                on.setValue(value);
                return Unit.INSTANCE;
            }, composer, 0, 0);
            new ContentSlot((Boolean) on.getValue() ? "On" : "Off", 2).invoke(LayoutScopeImpl.INSTANCE, composer, 0);
        };
        ComposeHost host = new ComposeHost(RuntimeEnvironment.getApplication());
        host.setContent(new LayoutWrapper(1, content));
        assertEquals("[ ] Reminders\nOff\n", host.render());

        // Tapping by the switch's title runs the SettingsItem callback, which sets the remembered
        // state to true. The next render must then show both the ticked switch and "On".
        host.tap("Reminders");
        assertEquals("[x] Reminders\nOn\n", host.render());
    }
}
