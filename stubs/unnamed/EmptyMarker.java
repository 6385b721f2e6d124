package unnamed;

/** Stand-in for the composer's "nothing remembered yet" sentinel type. */
public class EmptyMarker extends ComposeObject {
    /**
     * SelectionAdjustment.CharacterWithWordAccelerate as the handle drag names it; here it keeps
     * the range by characters, as dragged (the stand-in doesn't accelerate to whole words).
     */
    public static final SelectionAdjustment defaultAdjustment = (value, range) -> range;
}
