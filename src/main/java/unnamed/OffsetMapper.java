/*
 * Maps packed (x, y) positions between two coordinate spaces and clamps them to a bounding box,
 * then asks a text layout for the character offset or line at that point. A position is a long
 * with the x float's bits in the high 32 and the y float's bits in the low 32. Mapping applies
 * only while startCoords and endCoords are both set and attached; otherwise positions pass through
 * unchanged.
 */
package unnamed;

public final class OffsetMapper {
    public final TextLayout layout;
    public Coordinates startCoords;
    public Coordinates endCoords;

    public OffsetMapper(TextLayout layout, Coordinates endCoords) {
        this.layout = layout;
        this.startCoords = null;
        this.endCoords = endCoords;
    }

    /**
     * Calls positionOf on endCoords with startCoords as the argument; toLocalOffset swaps these
     * two roles.
     */
    public final long toRootOffset(long offset) {
        Coordinates startCoords = this.startCoords;
        if (startCoords == null) return offset;
        Coordinates coordinates = startCoords.isAttached() ? startCoords : null;
        if (coordinates == null) return offset;
        Coordinates endCoordinates = this.endCoords;
        if (endCoordinates == null) return offset;
        if (!endCoordinates.isAttached()) endCoordinates = null;
        if (endCoordinates == null) return offset;
        return endCoordinates.positionOf(coordinates, offset);
    }

    public final long toLocalOffset(long offset) {
        Coordinates start = this.startCoords;
        if (start == null) {
            return offset;
        }
        start = start.isAttached() ? start : null;
        if (start == null) {
            return offset;
        }
        Coordinates end = this.endCoords;
        if (end == null) {
            return offset;
        }
        if (!end.isAttached()) end = null;
        if (end == null) {
            return offset;
        }
        return start.positionOf(end, offset);
    }

    /**
     * The box is that of startCoords within endCoords when start is attached and end is set, else
     * Bounds.EMPTY. Each axis is clamped on its own: with left 0 and right 100, x 150 becomes 100
     * and x -5 becomes 0, while NaN fails both comparisons and stays NaN.
     */
    public final long coerceToBounds(long offset) {
        float x;
        float y;
        Bounds bounds = Bounds.EMPTY;
        Coordinates start = this.startCoords;
        if (start != null) {
            Bounds box;
            if (start.isAttached()) {
                Coordinates end = this.endCoords;
                box = end != null ? end.boundingBoxOf(start, true) : null;
            } else {
                box = bounds;
            }
            if (box != null) {
                bounds = box;
            }
        }
        float rawX = Float.intBitsToFloat((int)(offset >> 32));
        if (!(rawX < bounds.left)) {
            x = bounds.right;
            if (!(rawX > bounds.right)) {
                x = rawX;
            }
        } else {
            x = bounds.left;
        }
        float rawY = Float.intBitsToFloat((int)(offset & 0xFFFFFFFFL));
        if (!(rawY < bounds.top)) {
            y = bounds.bottom;
            if (!(rawY > bounds.bottom)) {
                y = rawY;
            }
        } else {
            y = bounds.top;
        }
        return (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /**
     * With coerce set, the position is clamped to the box before it is mapped.
     */
    public final int getOffsetForPosition(long position, boolean coerce) {
        return layout.paragraphs.offsetForPosition(
            toLocalOffset(coerce ? coerceToBounds(position) : position)
        );
    }

    public final boolean isWithinLine(long position) {
        long local = toLocalOffset(coerceToBounds(position));
        float y = Float.intBitsToFloat((int)(local & 0xFFFFFFFFL));
        TextLayout layout = this.layout;
        int line = layout.paragraphs.lineForVertical(y);
        float x = Float.intBitsToFloat((int)(local >> 32));
        // Inclusive at both ends, so a point exactly on lineLeft or lineRight counts as inside the
        // line.
        if (x >= layout.lineLeft(line)) {
            x = Float.intBitsToFloat((int)(local >> 32));
            if (x <= layout.lineRight(line)) {
                return true;
            }
        }
        return false;
    }
}
