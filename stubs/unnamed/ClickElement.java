package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose's clickable/selectable modifier: the node can be clicked, with a role and, when selectable, its state. */
public final class ClickElement extends ModifierElement {
    public final Function0 onClick;
    public final String label;
    public final Role role;
    public final boolean enabled;
    public final Boolean selected;

    public ClickElement(Function0 onClick, String label, Role role, boolean enabled, Boolean selected) {
        this.onClick = onClick;
        this.label = label;
        this.role = role;
        this.enabled = enabled;
        this.selected = selected;
    }

    @Override
    public void applyTo(Node node) {
        node.onClick = onClick;
        node.enabled = enabled;
        if (role != null && role.name() != null) {
            node.role = role.name();
        }
        if (selected != null) {
            node.checked = selected;
            // A selectable node with no role is shown here as a radio, while Compose's selectable
            // adds no role unless one is given.
            if (node.role == null) {
                node.role = "radio";
            }
        }
        if (label != null && node.label == null) {
            node.label = label;
        }
    }
}
