package unnamed;

/** Stand-in for Compose's MutableIntState. */
public class StepState extends MutableState {
    public StepState(int value) {
        super(value);
    }

    public int intValue() {
        return (Integer) getValue();
    }

    public void setIntValue(int value) {
        setValue(value);
    }
}
