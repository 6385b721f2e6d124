package unnamed;

/** Stand-in for androidx.compose.runtime.Composer: the same composer as UiComposer under its other name. */
public class Composer extends UiComposer {
}
