/*
 * An Element that carries one int value, fixed at construction.
 */
package unnamed;

public final class IntElement extends Element {
    public final int value;

    public IntElement(int value) {
        this.value = value;
    }
}
