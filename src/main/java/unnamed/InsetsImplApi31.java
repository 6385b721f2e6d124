/*
 * Adds nothing to InsetsImplApi30; each constructor only reaches the matching superclass
 * constructor.
 */
package unnamed;

public class InsetsImplApi31 extends InsetsImplApi30 {

    public InsetsImplApi31() {
    }

    public InsetsImplApi31(InsetsCompatImpl insets) {
        super(insets);
    }
}
