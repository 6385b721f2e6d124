package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for BasicTextField(value, onValueChange, modifier, ...): a text field node; typing replaces its text. */
public class ModalSurface {
    public static void textField(Object value, Function1 onValueChange, Modifier2 modifier, boolean readOnly, Object textStyle,
            Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object visualTransformation,
            Object onTextLayout, Object interactionSource, Object cursorBrush, Object decorationBox, UiComposer composer,
            int changed, int changed1, int defaults) {
        // visualTransformation is ignored, so the node holds the raw text, where BasicTextField
        // shows it transformed (such as masked).
        Material.TextField(composer, Material.textOf(value), text -> onValueChange.invoke(Material.withText(value, (String) text)), null, modifier, !readOnly);
        if (keyboardActions instanceof ActionsHolder && ((ActionsHolder) keyboardActions).onDone != null) {
            // The keyboard's Done key (its IME action): there is no keyboard here, so the field shows it.
            Function1 onDone = ((ActionsHolder) keyboardActions).onDone;
            Material.Button(composer, () -> onDone.invoke(null), null, !readOnly, (ComposableContent) c -> Material.Text(c, "Done (keyboard)", null));
        }
    }
}
