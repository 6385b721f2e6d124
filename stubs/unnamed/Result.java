package unnamed;

/** Stand-in for DataStore's read state, which carries the version it was read at. */
public abstract class Result {
    public final int version;

    public Result(int version) {
        this.version = version;
    }
}
