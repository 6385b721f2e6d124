package unnamed;

/** Stand-in for FlowRow(modifier, arrangements, alignment, maxItems, maxLines, content): a row of its content. */
public class ScopeTransitions {
    public static void Snackbar(Modifier2 modifier, Object horizontalArrangement, Object verticalArrangement, Object itemAlignment,
            int maxItemsInEachRow, int maxLines, Object content, UiComposer composer, int changed, int defaults) {
        // Unlike FlowRow, the arrangements, item alignment, maxItemsInEachRow and maxLines are not
        // passed on to the layout.
        Material.layout(composer, "row", modifier, content);
    }
}
