package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the material3 and foundation composables the app uses (Row, Column, Box, Text, Icon, Button,
 * Checkbox, Switch, RadioButton, chips, TextField, Dialog, ModalBottomSheet, Spacer, Divider): each makes a
 * node a person can read or act on. Colours, sizes and shapes are not kept.
 */
public class Material {
    /** Runs composable content: a (Composer, Int) lambda, or a (scope, Composer, Int) one given the layout scope. */
    public static void content(Object content, UiComposer composer) {
        if (content instanceof Function3) {
            ((Function3) content).invoke(LayoutScopeImpl.INSTANCE, composer, 0);
        } else if (content instanceof Function2) {
            ((Function2) content).invoke(composer, 0);
        }
    }

    /** A layout node (row, column, box...) holding its content. */
    public static Node layout(UiComposer composer, String kind, Modifier2 modifier, Object content) {
        Node node = Nodes.begin(composer, kind, modifier);
        node.policy = new Policy(kind, null, null);
        content(content, composer);
        composer.end(true);
        return node;
    }

    public static void Row(UiComposer composer, Modifier2 modifier, Object content) {
        layout(composer, "row", modifier, content);
    }

    public static void Column(UiComposer composer, Modifier2 modifier, Object content) {
        layout(composer, "column", modifier, content);
    }

    public static void Box(UiComposer composer, Modifier2 modifier, Object content) {
        layout(composer, "box", modifier, content);
    }

    public static void Spacer(UiComposer composer, Modifier2 modifier) {
        Nodes.leaf(composer, "spacer", modifier);
    }

    public static void Divider(UiComposer composer, Modifier2 modifier) {
        Nodes.leaf(composer, "divider", modifier);
    }

    public static void Text(UiComposer composer, String text, Modifier2 modifier) {
        Nodes.leaf(composer, "text", modifier).text = text;
    }

    /** An icon; only its content description shows (a decorative icon has none). */
    public static void Icon(UiComposer composer, Painter painter, String description, Modifier2 modifier) {
        Node node = Nodes.leaf(composer, "icon", modifier);
        node.description = description;
    }

    /** A button (also a text or icon button): its content's text is what it shows. */
    public static void Button(UiComposer composer, Function0 onClick, Modifier2 modifier, boolean enabled, Object content) {
        Node node = Nodes.begin(composer, "button", modifier);
        node.onClick = onClick;
        node.role = "button";
        node.enabled = enabled;
        content(content, composer);
        composer.end(true);
    }

    /** A button showing only an icon, named by its description. */
    public static void IconButton(UiComposer composer, Function0 onClick, String description, Modifier2 modifier, boolean enabled) {
        Node node = Nodes.leaf(composer, "button", modifier);
        node.onClick = onClick;
        node.role = "button";
        node.description = description;
        node.enabled = enabled;
    }

    /** A checkbox or switch (role "checkbox" or "switch"); label is its text when it has one. */
    public static Node Toggle(UiComposer composer, String role, boolean checked, Function1 onCheckedChange, String label, Modifier2 modifier, boolean enabled) {
        Node node = Nodes.leaf(composer, role, modifier);
        node.role = role;
        node.checked = checked;
        node.onValueChange = onCheckedChange;
        // A null onCheckedChange disables the node here, whereas material3 keeps the given enabled
        // value and only drops the toggle handling.
        node.enabled = enabled && onCheckedChange != null;
        node.text = label;
        return node;
    }

    public static void Checkbox(UiComposer composer, boolean checked, Function1 onCheckedChange, String label, Modifier2 modifier) {
        Toggle(composer, "checkbox", checked, onCheckedChange, label, modifier, true);
    }

    public static void Switch(UiComposer composer, boolean checked, Function1 onCheckedChange, String label, Modifier2 modifier) {
        Toggle(composer, "switch", checked, onCheckedChange, label, modifier, true);
    }

    /** A radio button or chip: selected or not, clicked to choose it. */
    public static void Choice(UiComposer composer, String role, boolean selected, Function0 onClick, String label, Modifier2 modifier) {
        Node node = Nodes.leaf(composer, role, modifier);
        node.role = role;
        node.checked = selected;
        node.onClick = onClick;
        node.text = label;
    }

    public static void RadioButton(UiComposer composer, boolean selected, Function0 onClick, String label, Modifier2 modifier) {
        Choice(composer, "radio", selected, onClick, label, modifier);
    }

    public static void Chip(UiComposer composer, boolean selected, Function0 onClick, String label, Modifier2 modifier) {
        Choice(composer, "chip", selected, onClick, label, modifier);
    }

    /** A text field: shows its value, found by its label (or placeholder); typing calls onValueChange with the new text. */
    public static void TextField(UiComposer composer, String value, Function1 onValueChange, String label, Modifier2 modifier, boolean enabled) {
        Node node = Nodes.leaf(composer, "field", modifier);
        node.role = "field";
        node.value = value;
        node.onValueChange = onValueChange;
        node.label = label;
        node.enabled = enabled;
    }

    /** A dialog or sheet (role "dialog" or "sheet") over the screen; back dismisses it. */
    public static void Window(UiComposer composer, String role, Function0 onDismiss, Modifier2 modifier, Object content) {
        Node node = Nodes.begin(composer, role, modifier);
        node.role = role;
        node.onDismiss = onDismiss;
        if (onDismiss != null) {
            composer.onBack(onDismiss);
        }
        content(content, composer);
        composer.end(true);
    }

    public static void Dialog(UiComposer composer, Function0 onDismiss, Object content) {
        Window(composer, "dialog", onDismiss, null, content);
    }

    public static void Sheet(UiComposer composer, Function0 onDismiss, Object content) {
        Window(composer, "sheet", onDismiss, null, content);
    }

    /** The text of a text field value: a String, or an EditableText. */
    public static String textOf(Object value) {
        return value instanceof EditableText ? ((EditableText) value).currentText() : value == null ? "" : value.toString();
    }

    /** A value of the same kind as the field's, holding the typed text. */
    public static Object withText(Object value, String text) {
        return value instanceof EditableText ? ((EditableText) value).withText(text) : text;
    }
}
