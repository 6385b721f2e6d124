package unnamed;

/** Stand-in for a two-argument Kotlin function type under another name (node setters). */
public interface BiLambda extends Applier {
}
