package unnamed;

/** Stand-in for Compose's Density: pixels per dp and the font scale. */
public final class Density {
    public final float density;
    public final float fontScale;

    public Density(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public float fontScale() {
        return fontScale;
    }

    /** TextUnit.toPx: an sp size in pixels (only sp converts). */
    public float toPx(long size) {
        if (TextUnits.type(size) != 0x1_0000_0000L) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        return TextUnits.value(size) * fontScale * density;
    }

    /** Float.toSp: pixels as an sp size. */
    public long toSp(float px) {
        return TextUnits.pack(0x1_0000_0000L, px / (fontScale * density));
    }
}
