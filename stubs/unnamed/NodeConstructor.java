package unnamed;

/** Stand-in for LayoutNode's constructor lambda under another name. */
public class NodeConstructor extends NodeFactory {
}
