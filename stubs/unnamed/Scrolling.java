package unnamed;

/** Stand-in for verticalScroll and rememberScrollState under another name. */
public class Scrolling extends ScreenParts {
}
