package unnamed;

/** Stand-in for Compose's updateChangedFlags under another name. */
public class ChangedFlags {
    public static int update(int flags) {
        return CursorUtil.updateChangedFlags(flags);
    }
}
