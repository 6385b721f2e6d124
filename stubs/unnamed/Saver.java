package unnamed;

/** Stand-in for Compose's Saver: save and restore functions (state is not saved across processes here). */
public class Saver {
    public final Object save;
    public final Object restore;

    public Saver(Object save, Object restore) {
        this.save = save;
        this.restore = restore;
    }
}
