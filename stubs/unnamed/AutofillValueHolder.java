package unnamed;

import android.view.autofill.AutofillValue;

/** Stand-in for the autofill value an autofill action receives. */
public final class AutofillValueHolder {
    public final AutofillValue value;

    public AutofillValueHolder(AutofillValue value) {
        this.value = value;
    }
}
