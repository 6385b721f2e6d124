package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for LayoutNode's constructor lambda given to createNode: makes a layout node. */
public class NodeFactory implements Function0 {
    @Override
    public Object invoke() {
        return new Node("layout");
    }
}
