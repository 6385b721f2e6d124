/*
 * Immutable string wrapper whose equality, hash and text are all those of its value. value must be
 * non-null, because equals and hashCode call it.
 */
package unnamed;

public final class NameHolder {
    public final String value;

    public NameHolder(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof NameHolder) {
            String otherValue = ((NameHolder) o).value;
            return this.value.equals(otherValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
