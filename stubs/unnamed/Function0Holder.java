package unnamed;

/** Stand-in for Compose's MutableState under the name the onboarding screens give the saveable draft. */
public class Function0Holder extends MutableState {
    public Function0Holder(Object value) {
        super(value);
    }
}
