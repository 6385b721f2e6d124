package unnamed;

import kotlin.jvm.internal.PropertyReference0;

/** Renamed Kotlin bound property reference base (PropertyReference0), joined to the real one. */
public abstract class BoundPropertyRef extends PropertyReference0 {
    public BoundPropertyRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
