/*
 * Carries AppUtils.animateFloatWithVelocity across suspension. The fields keep its locals, and
 * resuming stores the result, sets label's top bit and re-enters that function with this
 * continuation.
 */
package unnamed;

public final class AnimationContinuation extends ContinuationBase {
    public float startX;
    public float startY;
    public AnimState motion;
    public FloatHolder animation;
    public Object value;
    public int label;

    public AnimationContinuation(CoroutineStep continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUtils.animateFloatWithVelocity(null, 0.0f, 0.0f, null, null, null, this);
    }
}
