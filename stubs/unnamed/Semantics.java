package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Modifier.semantics and the semantics properties a block sets. */
public class Semantics {
    public static UiModifier semantics(Modifier2 modifier, boolean mergeDescendants, Function1 properties) {
        return ModifierFactory.create(modifier, mergeDescendants, properties);
    }

    public static void setContentDescription(SemanticsReceiver receiver, String description) {
        receiver.contentDescription = description;
    }

    public static void setRole(SemanticsReceiver receiver, Role role) {
        receiver.role = role.name();
    }

    public static void heading(SemanticsReceiver receiver) {
        receiver.heading = true;
    }

    public static void setStateDescription(SemanticsReceiver receiver, String description) {
        receiver.stateDescription = description;
    }

    public static void invisibleToUser(SemanticsReceiver receiver) {
        receiver.invisible = true;
    }
}
