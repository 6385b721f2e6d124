package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's toggleable modifier: the node holds an on/off state a person flips. */
public final class ToggleElement extends ModifierElement {
    public final boolean value;
    public final Function1 onValueChange;
    public final Role role;
    public final boolean enabled;

    public ToggleElement(boolean value, Function1 onValueChange, Role role, boolean enabled) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.role = role;
        this.enabled = enabled;
    }

    @Override
    public void applyTo(Node node) {
        node.checked = value;
        node.onValueChange = onValueChange;
        node.enabled = enabled;
        node.role = role != null && role.name() != null ? role.name() : "checkbox";
    }
}
