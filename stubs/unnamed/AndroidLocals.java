package unnamed;

/** Stand-in for LocalConfiguration as the task screens name it. */
public class AndroidLocals {
    public static final CompositionLocal LOCAL_CONFIGURATION = Locals.LOCAL_CONFIGURATION;
}
