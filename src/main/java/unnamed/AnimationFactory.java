/*
 * Contract for building an animation inside a coroutine scope from one float value.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface AnimationFactory {
    Object createAnimation(CoroutineScope coroutineScope, float f, kotlin.coroutines.Continuation continuation);
}
