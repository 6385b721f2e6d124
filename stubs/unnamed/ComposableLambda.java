package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Stand-in for ComposableLambdaImpl: composable content under its key; invoked as (Composer, Int) or (scope, Composer, Int). */
public class ComposableLambda implements Applier, TriCallback, Function4<Object, Object, Object, Object, Object> {
    public final int key;
    public final Object block;

    public ComposableLambda(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // Opens a replace group and passes the flags on unchanged, while ComposableLambdaImpl uses
        // a restart group, adds its own changed bits and can recompose on its own.
        c.startReplaceGroup(key);
        Object result = ((Function2) block).invoke(composer, changed);
        c.end(false);
        return result;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        c.startReplaceGroup(key);
        Object result = block instanceof Function3 ? ((Function3) block).invoke(scope, composer, changed)
                : ((Function2) block).invoke(composer, changed);
        c.end(false);
        return result;
    }

    @Override
    public Object invoke(Object scope, Object value, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        c.startReplaceGroup(key);
        Object result = ((Function4) block).invoke(scope, value, composer, changed);
        c.end(false);
        return result;
    }
}
