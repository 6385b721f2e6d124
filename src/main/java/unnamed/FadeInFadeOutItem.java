/*
 * Value object that pairs a key with a content slot and defines equality over both.
 */
package unnamed;

public final class FadeInFadeOutItem {
    public final Object key;
    public final ContentSlot transition;

    public FadeInFadeOutItem(PanelHeader key, ContentSlot transition) {
        this.key = key;
        this.transition = transition;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FadeInFadeOutItem)) {
            return false;
        }
        FadeInFadeOutItem fadeInFadeOutItem = (FadeInFadeOutItem) other;
        // Keys are compared through EqualityUtil.areEqual, but the transition must be the very
        // same instance.
        return EqualityUtil.areEqual(this.key, fadeInFadeOutItem.key) && this.transition == fadeInFadeOutItem.transition;
    }

    @Override
    public int hashCode() {
        // A null key hashes as 0. Identical transitions give identical hashes, so equal items
        // always hash alike.
        return ((this.key == null ? 0 : this.key.hashCode()) * 31) + this.transition.hashCode();
    }

    @Override
    public String toString() {
        return "FadeInFadeOutAnimationItem(key=" + this.key + ", transition=" + this.transition + ')';
    }
}
