package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ComposeHostTest {
    @Test
    public void headerShowsItsTitleAndFollowsTheState() {
        MutableState title = new MutableState("Today");
        ComposeHost host = new ComposeHost(RuntimeEnvironment.getApplication());
        host.setContent(new Header(new MutableState(new Header(title, 0)), 1));
        assertEquals("Today\n", host.render());

        title.setValue("Tomorrow");
        ShadowLooper.idleMainLooper();
        assertEquals("Tomorrow\n", host.render());
    }
}
