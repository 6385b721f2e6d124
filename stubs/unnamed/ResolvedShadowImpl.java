package unnamed;

/** Stand-in: a resolved spec holding its values. */
public final class ResolvedShadowImpl implements ResolvedShadow {
    public final float radius;
    public final float elevation;
    public final ShadowColor color;

    public ResolvedShadowImpl(float radius, float elevation, ShadowColor color) {
        this.radius = radius;
        this.elevation = elevation;
        this.color = color;
    }
}
