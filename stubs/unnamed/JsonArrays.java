package unnamed;

/** Stand-in for LazyLayout, scroll modifiers and a labelled list row, as the easy-day sheet names them. */
public class JsonArrays extends ScreenParts {
    /** LazyLayout: its items are composed during measure, which this stand-in doesn't run; the node holds its policy. */
    public static void lazyLayout(SubcomposeState state, Modifier2 modifier, Object measurePolicy, UiComposer composer, int changed) {
        Node node = Nodes.leaf(composer, "lazy", modifier);
        node.policy = measurePolicy;
    }

    /** A row: title and detail text, then the trailing content. */
    public static void listRow(String title, String detail, Object trailing, UiComposer composer, int changed) {
        Material.Row(composer, null, (ComposableContent) c -> {
            Material.Column(c, new WeightElement(1f, true), (ComposableContent) column -> {
                Material.Text(column, title, null);
                Material.Text(column, detail, null);
            });
            Material.content(trailing, c);
        });
    }
}
