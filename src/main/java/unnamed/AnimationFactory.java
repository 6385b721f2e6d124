package unnamed;

/**
 * Single-method factory; the caller supplies the scope the animation runs in.
 */
public interface AnimationFactory {
    Object createAnimation(CoroutineScope coroutineScope, float f, TextSelectionContinuation continuation);
}
