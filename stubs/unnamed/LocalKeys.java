package unnamed;

/** Stand-in for LocalSoftwareKeyboardController as the onboarding screens name it. */
public class LocalKeys {
    public static final CompositionLocal localInputController = new CompositionLocal(composer -> new InputController());
}
