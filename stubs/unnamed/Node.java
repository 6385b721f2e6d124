package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose's LayoutNode: one node of the screen, holding what a person can see (text, an
 * icon's description, a role and its state) and do (click, toggle, type, dismiss). Measure policies are
 * held, not run; size, padding and drawing are not kept.
 */
public class Node {
    public String kind;
    public String text;
    public String description;
    /** button, checkbox, switch, radio, tab, field, dialog, sheet, or null. */
    public String role;
    public Boolean checked;
    public String value;
    public String label;
    public boolean enabled = true;
    public boolean hidden;
    public Function0 onClick;
    public Function1 onValueChange;
    public Function0 onDismiss;
    public Modifier2 modifier;
    public Object policy;
    public Object locals;
    public Object keyHash;
    public final ArrayList<Node> children = new ArrayList<>();

    public Node(String kind) {
        this.kind = kind;
    }

    void reset() {
        text = description = role = value = label = null;
        checked = null;
        enabled = true;
        hidden = false;
        onClick = onDismiss = null;
        onValueChange = null;
        modifier = null;
        policy = locals = keyHash = null;
        children.clear();
    }

    /** Reads what the modifier keeps: clicks, toggles, text input and semantics. */
    public void setModifier(Modifier2 modifier) {
        this.modifier = modifier;
        if (modifier != null) {
            modifier.foldIn(new Applier() {
                @Override
                public Object invoke(Object node, Object element) {
                    if (element instanceof ModifierElement) {
                        ((ModifierElement) element).applyTo((Node) node);
                    }
                    return node;
                }
            }, this);
        }
    }

    /** Something a person acts on: a click, a toggle or text input. */
    public boolean actionable() {
        return onClick != null || onValueChange != null;
    }

    /** The text of this node and, for an actionable node, of its descendants (as merged semantics). */
    public String mergedText() {
        StringBuilder out = new StringBuilder();
        collect(this, out);
        return out.toString().trim();
    }

    private static void collect(Node node, StringBuilder out) {
        String own = node.text != null ? node.text : node.description;
        if (own != null && !own.isEmpty()) {
            out.append(out.length() > 0 ? " " : "").append(own);
        }
        for (Node child : node.children) {
            // A child is left out when it is actionable and has a role. Compose instead merges by
            // each node's mergeDescendants flag, skipping descendants that merge their own.
            if (!child.hidden && (child == node || !child.actionable() || child.role == null)) {
                collect(child, out);
            }
        }
    }

    /** The line printed for this node, or null when it shows nothing by itself. */
    public String line() {
        if (hidden) {
            return null;
        }
        String own = actionable() ? mergedText() : (text != null ? text : description);
        String mark = null;
        if ("field".equals(role)) {
            mark = "[field: " + (value == null ? "" : value) + "]";
            own = label != null ? label : own;
        } else if (checked != null) {
            boolean round = "radio".equals(role) || "tab".equals(role) || "chip".equals(role);
            mark = round ? (checked ? "(x)" : "( )") : (checked ? "[x]" : "[ ]");
        } else if (role != null) {
            mark = "[" + role + "]";
        } else if (onClick != null) {
            mark = "[button]";
        }
        if (mark != null && !enabled) {
            mark = mark + "[disabled]";
        }
        if (mark == null) {
            return own == null || own.isEmpty() ? null : own;
        }
        return own == null || own.isEmpty() ? mark : mark + " " + own;
    }
}
