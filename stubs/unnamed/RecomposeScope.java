package unnamed;

/** Stand-in for Compose's RecomposeScopeImpl: a restart group's scope; invalidating it recomposes from the root. */
public class RecomposeScope extends RestartScope {
    final UiComposer composer;

    RecomposeScope(UiComposer composer) {
        this.composer = composer;
    }

    public void invalidate() {
        composer.invalidate();
    }
}
