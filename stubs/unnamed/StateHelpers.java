package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose's collectAsState and rememberSaveable, as the onboarding screens name them. */
public class StateHelpers extends Flows {
    public static <T> T rememberSaveable(Object[] inputs, Function0 init, UiComposer composer, int changed) {
        return rememberSaveable(inputs, init, composer);
    }

    public static <T> T rememberSaveableValue(Object[] inputs, Function0 init, UiComposer composer) {
        return rememberSaveable(inputs, init, composer);
    }
}
