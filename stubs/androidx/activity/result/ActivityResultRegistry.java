// Stand-in for androidx.activity.result.ActivityResultRegistry: callbacks registered under a key get a request
// code; launching goes to the owner's onLaunch, and the owner dispatches the answer back by that code.
package androidx.activity.result;

import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    private final Map<String, Integer> codes = new HashMap<>();
    private final Map<Integer, ActivityResultContract<?, ?>> contracts = new HashMap<>();
    private final Map<Integer, ActivityResultCallback<?>> callbacks = new HashMap<>();
    private int nextCode = 0x10000;

    public abstract <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input);

    public final <I, O> ActivityResultLauncher<I> register(String key, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        Integer known = codes.get(key);
        // Codes count up from 0x10000 here; the library picks them at random instead.
        int code = known != null ? known : nextCode++;
        codes.put(key, code);
        contracts.put(code, contract);
        callbacks.put(code, callback);
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                onLaunch(code, contract, input);
            }

            @Override
            public void unregister() {
                ActivityResultRegistry.this.unregister(key);
            }
        };
    }

    final void unregister(String key) {
        Integer code = codes.remove(key);
        if (code != null) {
            contracts.remove(code);
            callbacks.remove(code);
        }
    }

    /** An answer from the system: parsed by the request's contract, then given to its callback. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        ActivityResultContract<?, ?> contract = contracts.get(requestCode);
        if (contract == null) {
            return false;
        }
        return dispatchResult(requestCode, contract.parseResult(resultCode, data));
    }

    @SuppressWarnings("unchecked")
    public final <O> boolean dispatchResult(int requestCode, O result) {
        ActivityResultCallback<O> callback = (ActivityResultCallback<O>) callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(result);
        return true;
    }
}
