package unnamed;

/** Stand-in for Compose's offset modifier: positions are not kept here. */
public class Offsets {
    public static UiModifier offset(Modifier2 modifier, float x, float y, int defaults) {
        return (UiModifier) modifier;
    }
}
