package androidx.compose.ui.input.pointer;

/**
 * Stand-in for Compose's PointerInputEventHandler (compose-ui), as compiled code calls it: the
 * suspending handler body with its pointer-input scope and continuation.
 */
public interface PointerInputEventHandler {
    /**
     * Both parameters are Object here, where Compose declares a PointerInputScope receiver and a
     * Continuation.
     */
    Object invoke(Object scope, Object continuation);
}
