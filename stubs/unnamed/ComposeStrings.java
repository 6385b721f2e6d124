package unnamed;

/** Stand-in for the composable string lookup (StringResolver.resolve) under another name. */
public class ComposeStrings extends Strings {
}
