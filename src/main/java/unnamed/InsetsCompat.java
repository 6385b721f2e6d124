/*
 * Provides neutral insets behaviour. Most queries return Insets.NONE, an empty rect list or a null
 * cutout, round and consumed report false, visibility reports true, and setters and view hooks do
 * nothing. Three accessors return the wrapped insets, and three others fall back to
 * getVisibleInsets, so overriding that one method changes all of them. Equality and hashing use
 * the same five overridable queries, so instances compare by what they report, not by the wrapped
 * field.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Base insets implementation; API-level specific subclasses override what the platform supports. */
public class InsetsCompat {
    /**
     * Computed once per process from the SDK level; inset returns this value.
     */
    public static final InsetsCompatImpl IMPL;
    /**
     * The value that getInsetsCompat, getInsetsIgnoringVisibility and getStableInsets return.
     */
    public final InsetsCompatImpl insets;

    static {
        // Picks the newest builder the SDK level allows, in the order 36, 35, 34, 31, 30, 29, else
        // the base builder, builds it and follows the chain down to the stable insets. For
        // example, SDK 33 uses the API 31 builder.
        int sdk = Build.VERSION.SDK_INT;
        IMPL = (sdk >= 36 ? new InsetsImplApi36()
                : sdk >= 35 ? new InsetsImplApi35()
                : sdk >= 34 ? new InsetsImplApi34() : sdk >= 31 ? new InsetsImplApi31() : sdk >= 30 ? new InsetsImplApi30() : sdk >= 29 ? new InsetsImplApi29() : new InsetsImplBase()).build().impl
                .getInsetsCompat().impl.getInsetsIgnoringVisibility().impl.getStableInsets();
    }

    public InsetsCompat(InsetsCompatImpl insets) {
        this.insets = insets;
    }

    public void clearTouchableRegions(Rect[][] regions) {}

    public InsetsCompatImpl getInsetsCompat() {
        return insets;
    }

    public InsetsCompatImpl getInsetsIgnoringVisibility() {
        return insets;
    }

    public InsetsCompatImpl getStableInsets() {
        return insets;
    }

    public void attachView(View view) {}

    public List<Rect> getBoundingRects(int type) {
        return Collections.EMPTY_LIST;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InsetsCompat)) {
            return false;
        }
        InsetsCompat other = (InsetsCompat) o;
        // Two instances are equal when they agree on consumed, round, visible insets, tappable
        // insets and display cutout, whatever their wrapped insets are.
        return isConsumed() == other.isConsumed() && isRound() == other.isRound() && Objects.equals(getVisibleInsets(), other.getVisibleInsets()) && Objects.equals(getTappableElementInsets(), other.getTappableElementInsets())
                && Objects.equals(getDisplayCutout(), other.getDisplayCutout());
    }

    public List<Rect> getCutoutRects(int type) {
        return Collections.EMPTY_LIST;
    }

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    public Insets getSystemGestureInsets(int type) {
        return Insets.NONE;
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal instances get equal hashes.
        return Objects.hash(isConsumed(), isRound(), getVisibleInsets(), getTappableElementInsets(), getDisplayCutout());
    }

    public Insets getMaxInsets(int type) {
        // A type mask with bit 8 set goes to Asserts.fail. Any mask without it, for example 7,
        // gets Insets.NONE, while 8 or 9 takes the failing path.
        if ((type & 8) == 0) {
            return Insets.NONE;
        }
        Asserts.fail("Unable to query the maximum insets for IME");
        return null;
    }

    public Insets getSystemWindowInsets() {
        // Goes through getVisibleInsets, so an override of that method also changes this result.
        return getVisibleInsets();
    }

    public Insets getTappableElementInsets() {
        return Insets.NONE;
    }

    public Insets getMandatorySystemGestureInsets() {
        return getVisibleInsets();
    }

    public Insets getVisibleInsets() {
        return Insets.NONE;
    }

    public Insets getStableWindowInsets() {
        return getVisibleInsets();
    }

    public void updateFromView(View view) {}

    public void clearInsets() {}

    public InsetsCompatImpl inset(int left, int top, int right, int bottom) {
        // Ignores all four amounts and returns the shared IMPL.
        return IMPL;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isVisible(int type) {
        return true;
    }

    public void setAnimation(InsetsAnimation animation) {}

    public void setInsetsArray(Insets[] insets) {}

    public void setRootInsets(InsetsCompatImpl insets) {}

    public void setImeInsets(Insets imeInsets) {}

    public void setTypeMask(int types) {}

    public void setTouchableRegions(Rect[][] regions) {}
}
