package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/** Stand-in for Compose's collectAsState and remember helpers: state follows a flow while the group stays. */
public class Flows {
    /** Flow.collectAsState(initial): a StateFlow starts at its value. */
    public static MutableState collectAsState(Object flow, Object initial, UiComposer composer) {
        composer.startReplaceGroup(-1439883919);
        boolean changed = composer.changed(flow);
        Object state = composer.rememberedValue();
        if (changed || state == ThemeDefaults.defaultSpacing) {
            state = new FlowState((Flow) flow, initial, composer.scope);
            composer.updateRememberedValue(state);
        }
        composer.end(false);
        return (MutableState) state;
    }

    public static MutableState collectAsState(Object flow, UiComposer composer) {
        return collectAsState(flow, null, composer);
    }

    /** rememberSaveable(inputs) { init() }: kept while the group stays and the inputs are the same. */
    @SuppressWarnings("unchecked")
    public static <T> T rememberSaveable(Object[] inputs, Function0 init, UiComposer composer) {
        // Nothing goes to a SaveableStateRegistry, so unlike rememberSaveable the value does not
        // outlive the composition.
        composer.startReplaceGroup(-1011296442);
        boolean changed = false;
        for (Object input : inputs) {
            changed |= composer.changed(input);
        }
        Object value = composer.rememberedValue();
        if (changed || value == ThemeDefaults.defaultSpacing) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        composer.end(false);
        return (T) value;
    }

    /** rememberCoroutineScope(): the composition's scope. */
    public static CompositionScope rememberScope(UiComposer composer) {
        return composer.scope;
    }

    /** snapshotFlow(read). */
    public static SnapshotFlowSource fromState(kotlin.jvm.functions.Function0 read) {
        return new SnapshotFlowSource(read);
    }
}
