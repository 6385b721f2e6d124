package unnamed;

/** Stand-in for a two-argument Kotlin function type under another name. */
public interface BiCallback extends Applier {
}
