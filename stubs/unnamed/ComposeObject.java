package unnamed;

/** Stand-in: the base type of the composer's slot sentinel. */
public class ComposeObject {}
