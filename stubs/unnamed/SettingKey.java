package unnamed;

/** Stand-in for Compose's SemanticsPropertyKey: a named semantics property. */
public final class SettingKey {
    /**
     * Unlike Compose's SemanticsPropertyKey, this stub keeps no merge policy, so a key carries
     * only its name.
     */
    public final String name;

    public SettingKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + name;
    }
}
