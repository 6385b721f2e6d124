package unnamed;

/** Stand-in for a composable lambda ((Composer, Int) -> Unit). */
public interface ContentFunction extends Applier {
}
