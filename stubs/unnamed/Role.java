package unnamed;

/** Stand-in for Compose's semantics Role: 0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image, 6 dropdown list. */
public class Role {
    static final String[] NAMES = {"button", "checkbox", "switch", "radio", "tab", "image", "dropdown"};
    public final int value;

    public Role(int value) {
        this.value = value;
    }

    /**
     * The names are lowercase and an unknown value gives null, whereas Compose's Role.toString
     * gives "Button", "RadioButton" and so on, or "Unknown".
     */
    public String name() {
        return value >= 0 && value < NAMES.length ? NAMES[value] : null;
    }
}
