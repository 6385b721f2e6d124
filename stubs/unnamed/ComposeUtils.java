package unnamed;

/** Stand-in for Kotlin's listOf and Compose's composableLambda, as the task screens name them. */
public class ComposeUtils extends ArrayUtils {
}
