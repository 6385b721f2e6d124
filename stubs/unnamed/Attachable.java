package unnamed;

/** Stand-in: something that is or is not attached to its owner. */
public interface Attachable {
    boolean isAttached();
}
