package unnamed;

/**
 * Adds nothing to BaseNode: both constructors only delegate to it.
 */
public class InsetsImplApi31 extends BaseNode {

    public InsetsImplApi31() {
    }

    public InsetsImplApi31(CompatInsets insets) {
        super(insets);
    }
}
