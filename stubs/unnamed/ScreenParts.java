package unnamed;

/** Stand-in for verticalScroll and rememberScrollState: content is printed whole, so scrolling keeps nothing. */
public class ScreenParts {
    public static ScrollState rememberScrollState(UiComposer composer) {
        composer.startReplaceGroup(-1464256199);
        Object state = composer.rememberedValue();
        if (state == ThemeDefaults.defaultSpacing) {
            state = new ScrollState();
            composer.updateRememberedValue(state);
        }
        composer.end(false);
        return (ScrollState) state;
    }

    /**
     * verticalScroll and scrollable add nothing here: the same modifier comes back and state is
     * never read.
     */
    public static UiModifier verticalScroll(Modifier2 modifier, ScrollState state) {
        return (UiModifier) modifier;
    }

    public static UiModifier scrollable(Modifier2 modifier, ScrollState state) {
        return (UiModifier) modifier;
    }

    public static ScrollState rememberScroll(UiComposer composer) {
        return rememberScrollState(composer);
    }
}
