/*
 * Describes a shadow by radius, elevation and an optional color key. resolve looks the key up
 * through the scope's colors function, and yields a null color when no key is set. Equality and
 * hashing use all three fields.
 */
package unnamed;

public final class ShadowParams implements ShadowFactory {
    public final Object colorKey;
    public final float elevation;
    public final float radius;

    public ShadowParams(float f, float f2, Object obj) {
        this.radius = f;
        this.elevation = f2;
        this.colorKey = obj;
    }

    @Override
    public final ResolvedShadow resolve(ShadowScope scope) {
        Object obj = this.colorKey;
        // The colors function is only invoked when a key exists, so a keyless shadow never touches
        // the scope's colors.
        return new ResolvedShadowImpl(this.radius, this.elevation, obj == null ? null : (ShadowColor) scope.colors.invoke(obj));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ShadowParams) {
            ShadowParams shadowParams = (ShadowParams) other;
            // Radius and elevation are compared with ==, and the color key by value equality, so
            // two separately built instances with the same fields are equal.
            if (shadowParams.radius == this.radius && shadowParams.elevation == this.elevation && EqualityUtil.areEqual(shadowParams.colorKey, this.colorKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.colorKey;
        int hashCode = obj != null ? obj.hashCode() : 0;
        // The key's hash times 31 is combined with the radius through combineHash, then the
        // elevation's hash is added; a null key contributes 0.
        return Float.hashCode(this.elevation) + Messages.combineHash(this.radius, hashCode * 31, 31);
    }

    public ShadowParams(Object obj) {
        // Defaults to radius 1.0 and elevation 1500.0 for the given color key.
        this(1.0f, 1500.0f, obj);
    }
}
